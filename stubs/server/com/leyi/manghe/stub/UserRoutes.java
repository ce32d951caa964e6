/* The backend stand-in's endpoints for F, G, H: user centre, sharing, invitations and customer service (see BackendStub). */
package com.leyi.manghe.stub;

final class UserRoutes {

    private UserRoutes() {
    }

    static void register(BackendStub stub) {
    }
}
