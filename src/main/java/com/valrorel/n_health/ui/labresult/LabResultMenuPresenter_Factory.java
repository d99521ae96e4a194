/*
 * Builds a LabResultMenuPresenter from a LabResultMenuContranct.View and this package's
 * Repository. create or the constructor stores the providers. get resolves the view, then the
 * repository, and passes both to newInstance, which calls the presenter constructor.
 */
package com.valrorel.n_health.ui.labresult;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LabResultMenuPresenter_Factory implements Factory<LabResultMenuPresenter> {
  private final Provider<LabResultMenuContranct.View> viewProvider;

  private final Provider<Repository> respositoryProvider;

  public LabResultMenuPresenter_Factory(Provider<LabResultMenuContranct.View> viewProvider,
      Provider<Repository> respositoryProvider) {
    this.viewProvider = viewProvider;
    this.respositoryProvider = respositoryProvider;
  }

  @Override
  public LabResultMenuPresenter get() {
    return newInstance(viewProvider.get(), respositoryProvider.get());
  }

  public static LabResultMenuPresenter_Factory create(
      Provider<LabResultMenuContranct.View> viewProvider,
      Provider<Repository> respositoryProvider) {
    return new LabResultMenuPresenter_Factory(viewProvider, respositoryProvider);
  }

  /**
   * Takes values that are already resolved, so a presenter can be built without any provider.
   */
  public static LabResultMenuPresenter newInstance(LabResultMenuContranct.View view,
      Repository respository) {
    return new LabResultMenuPresenter(view, respository);
  }
}
