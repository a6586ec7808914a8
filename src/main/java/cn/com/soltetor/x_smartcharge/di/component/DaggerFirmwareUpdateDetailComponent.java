/*
 * Wires the object graph for FirmwareUpdateDetailActivity. The Builder takes an AppComponent and
 * the view, and build() throws unless both were given. initialize() links providers so that the
 * model is made from the repository manager and Application, and the presenter from the model, the
 * view and the RxErrorHandler. All three AppComponent objects are fetched lazily, and the model
 * and presenter are each created once per component on the first inject().
 */
package cn.com.soltetor.x_smartcharge.di.component;

import android.app.Application;
import cn.com.soltetor.x_smartcharge.mvp.contract.FirmwareUpdateDetailContract;
import cn.com.soltetor.x_smartcharge.mvp.model.FirmwareUpdateDetailModel;
import cn.com.soltetor.x_smartcharge.mvp.model.FirmwareUpdateDetailModel_Factory;
import cn.com.soltetor.x_smartcharge.mvp.presenter.FirmwareUpdateDetailPresenter;
import cn.com.soltetor.x_smartcharge.mvp.presenter.FirmwareUpdateDetailPresenter_Factory;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.FirmwareUpdateDetailActivity;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.FirmwareUpdateDetailActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements FirmwareUpdateDetailComponent by hand in the generated style. The model and the
 * presenter are made once per component (ActivityScope, through DoubleCheck), from the
 * AppComponent's objects and the view given to the builder; inject() puts the presenter into the
 * activity.
 */
public final class DaggerFirmwareUpdateDetailComponent implements FirmwareUpdateDetailComponent {
  /**
   * Forwards each get() to the AppComponent; nothing is stored here.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Feeds the Application to the model factory, alongside the repository manager.
   */
  private Provider<Application> applicationProvider;

  private Provider<FirmwareUpdateDetailModel> firmwareUpdateDetailModelProvider;

  /**
   * Holds the same provider as the field above under the contract type, so consumers of the
   * interface get the single cached model rather than a second one.
   */
  private Provider<FirmwareUpdateDetailContract.Model> bindFirmwareUpdateDetailModelProvider;

  private Provider<FirmwareUpdateDetailContract.View> viewProvider;

  /**
   * The presenter factory is the only place this provider is passed to.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<FirmwareUpdateDetailPresenter> firmwareUpdateDetailPresenterProvider;

  private MembersInjector<FirmwareUpdateDetailActivity> firmwareUpdateDetailActivityMembersInjector;

  private DaggerFirmwareUpdateDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static FirmwareUpdateDetailComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The assignments depend on each other in order: a factory takes provider objects, so those must
   * already be assigned. No AppComponent method is invoked during this wiring.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck makes the first get() build the model under a lock; every later get() on this
    // component returns that instance.
    this.firmwareUpdateDetailModelProvider = DoubleCheck.provider(FirmwareUpdateDetailModel_Factory.create(repositoryManagerProvider, applicationProvider));
    // An unchecked raw cast, allowed by the SuppressWarnings above, that reuses the cached
    // provider for the Model interface.
    this.bindFirmwareUpdateDetailModelProvider = (Provider) firmwareUpdateDetailModelProvider;
    // Wraps the builder's view so that every get() returns that exact object.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    // The presenter is cached too, built once from the single model, the view and the handler
    // taken from the AppComponent.
    this.firmwareUpdateDetailPresenterProvider = DoubleCheck.provider(FirmwareUpdateDetailPresenter_Factory.create(bindFirmwareUpdateDetailModelProvider, viewProvider, rxErrorHandlerProvider));
    this.firmwareUpdateDetailActivityMembersInjector = FirmwareUpdateDetailActivity_MembersInjector.create(firmwareUpdateDetailPresenterProvider);
  }

  @Override
  public void inject(FirmwareUpdateDetailActivity activity) {
    // The first call creates the presenter and then the model it needs; later calls on the same
    // component reuse both.
    firmwareUpdateDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Turns AppComponent.repositoryManager() into a Provider. A null result becomes a
   * NullPointerException carrying the message below.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same adapter pattern for application(): a null from the AppComponent is rejected with a
   * NullPointerException.
   */
  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Either setter throws NullPointerException on null, and calling one twice keeps the last value;
   * build() catches a setter that was never called.
   */
  private static final class Builder implements FirmwareUpdateDetailComponent.Builder {
    private FirmwareUpdateDetailContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(FirmwareUpdateDetailContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FirmwareUpdateDetailComponent build() {
      // The AppComponent is checked before the view, so with both missing the error names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(FirmwareUpdateDetailContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerFirmwareUpdateDetailComponent(this);
    }
  }
}
