/* The backend stand-in's endpoints for E: games and activities (see BackendStub). */
package com.leyi.manghe.stub;

final class GameRoutes {

    private GameRoutes() {
    }

    static void register(BackendStub stub) {
    }
}
