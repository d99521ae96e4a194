/*
 * Sets the adapter field of an already created DialogRecycleView from a Dagger provider of
 * DialogRecycleAdapter. injectMembers gets one adapter per call and hands it to the static
 * injectAdapter, which performs the assignment.
 */
package com.valrorel.n_health.custom.dialog.dialogrecycleview;

import com.valrorel.n_health.custom.dialog.dialogrecycleview.adapter.DialogRecycleAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DialogRecycleView_MembersInjector implements MembersInjector<DialogRecycleView> {
  private final Provider<DialogRecycleAdapter> adapterProvider;

  public DialogRecycleView_MembersInjector(Provider<DialogRecycleAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DialogRecycleView> create(
      Provider<DialogRecycleAdapter> adapterProvider) {
    return new DialogRecycleView_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(DialogRecycleView instance) {
    // The provider is asked again on every call, so whether views share one adapter depends on the
    // provider, not on this class.
    injectAdapter(instance, adapterProvider.get());
  }

  // Writes the field directly, so adapter must stay visible to this package; null is stored
  // without a check.
  public static void injectAdapter(DialogRecycleView instance, DialogRecycleAdapter adapter) {
    instance.adapter = adapter;
  }
}
