/*
 * A final class with no fields or methods, so it carries no data and cannot be subclassed.
 */
package com.talrera.bean;

public final class EmptyBean {
}
