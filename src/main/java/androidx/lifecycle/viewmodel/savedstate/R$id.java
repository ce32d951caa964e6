/*
 * Holds two integer view id constants, and the private constructor blocks instantiation.
 */
package androidx.lifecycle.viewmodel.savedstate;

public final class R$id {
  public static final int view_tree_saved_state_registry_owner = 2131299347;

  public static final int view_tree_view_model_store_owner = 2131299348;

  private R$id() {}
}
