/*
 * Builds DialogRecycleAdapter objects for Dagger. get pulls an EvenBusUtils from the provider and
 * passes it to newInstance, which calls the adapter's constructor.
 */
package com.valrorel.n_health.custom.dialog.dialogrecycleview.adapter;

import com.valrorel.n_health.utils.EvenBusUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DialogRecycleAdapter_Factory implements Factory<DialogRecycleAdapter> {
  private final Provider<EvenBusUtils> busProvider;

  public DialogRecycleAdapter_Factory(Provider<EvenBusUtils> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public DialogRecycleAdapter get() {
    return newInstance(busProvider.get());
  }

  // Only wraps the provider, so no bus is resolved until get runs.
  public static DialogRecycleAdapter_Factory create(Provider<EvenBusUtils> busProvider) {
    return new DialogRecycleAdapter_Factory(busProvider);
  }

  public static DialogRecycleAdapter newInstance(EvenBusUtils bus) {
    return new DialogRecycleAdapter(bus);
  }
}
