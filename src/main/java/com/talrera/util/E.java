package com.talrera.util;

/**
 * Sample target of {@link PrivateUtil#main}: one private method with an argument and one without.
 */
class E {

    private void printlnA(String text) {
        System.out.println("printlnA: " + text);
    }

    private void printlnB() {
        System.out.println("printlnB");
    }
}
