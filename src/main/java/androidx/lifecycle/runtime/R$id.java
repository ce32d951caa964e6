/*
 * Holds one integer view id constant, and the private constructor blocks instantiation.
 */
package androidx.lifecycle.runtime;

public final class R$id {
  public static final int view_tree_lifecycle_owner = 2131299346;

  private R$id() {}
}
