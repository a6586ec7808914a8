/*
 * Wires the object graph for FirmwareUpDatingActivity. The Builder collects an AppComponent and
 * the view, and build() refuses to go on unless both are set. initialize() then chains providers:
 * the model comes from the repository manager and Application, and the presenter from that model,
 * the view and the RxErrorHandler. Nothing is created while wiring; the first inject() pulls the
 * presenter, which pulls the model.
 */
package cn.com.soltetor.x_smartcharge.di.component;

import android.app.Application;
import cn.com.soltetor.x_smartcharge.mvp.contract.FirmwareUpDatingContract;
import cn.com.soltetor.x_smartcharge.mvp.model.FirmwareUpDatingModel;
import cn.com.soltetor.x_smartcharge.mvp.model.FirmwareUpDatingModel_Factory;
import cn.com.soltetor.x_smartcharge.mvp.presenter.FirmwareUpDatingPresenter;
import cn.com.soltetor.x_smartcharge.mvp.presenter.FirmwareUpDatingPresenter_Factory;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.FirmwareUpDatingActivity;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.FirmwareUpDatingActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements FirmwareUpDatingComponent by hand in the generated style. The model and the
 * presenter are made once per component (ActivityScope, through DoubleCheck), from the
 * AppComponent's objects and the view given to the builder; inject() puts the presenter into the
 * activity.
 */
public final class DaggerFirmwareUpDatingComponent implements FirmwareUpDatingComponent {
  /**
   * Calls through to the AppComponent on every get() and keeps no cached value of its own.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<FirmwareUpDatingModel> firmwareUpDatingModelProvider;

  /**
   * Holds the same provider object as the field above, seen as the contract type, so every
   * consumer of the Model interface shares the one cached model.
   */
  private Provider<FirmwareUpDatingContract.Model> bindFirmwareUpDatingModelProvider;

  private Provider<FirmwareUpDatingContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<FirmwareUpDatingPresenter> firmwareUpDatingPresenterProvider;

  private MembersInjector<FirmwareUpDatingActivity> firmwareUpDatingActivityMembersInjector;

  private DaggerFirmwareUpDatingComponent(Builder builder) {
    initialize(builder);
  }

  public static FirmwareUpDatingComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory receives provider objects assigned on earlier lines, so a
   * provider must exist before it is passed on. No AppComponent method runs yet, only on the first
   * get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // DoubleCheck builds the model on the first get() under a lock and returns that same instance
    // afterwards, which gives one model per component.
    this.firmwareUpDatingModelProvider = DoubleCheck.provider(FirmwareUpDatingModel_Factory.create(repositoryManagerProvider, applicationProvider));
    // This unchecked raw cast, covered by the SuppressWarnings above, reuses the cached provider
    // under the Model interface type instead of wrapping it again.
    this.bindFirmwareUpDatingModelProvider = (Provider) firmwareUpDatingModelProvider;
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    // Also cached: the presenter is made once, from the single model, the builder's view and the
    // handler fetched from the AppComponent.
    this.firmwareUpDatingPresenterProvider = DoubleCheck.provider(FirmwareUpDatingPresenter_Factory.create(bindFirmwareUpDatingModelProvider, viewProvider, rxErrorHandlerProvider));
    this.firmwareUpDatingActivityMembersInjector = FirmwareUpDatingActivity_MembersInjector.create(firmwareUpDatingPresenterProvider);
  }

  @Override
  public void inject(FirmwareUpDatingActivity activity) {
    // The first call triggers creation of the presenter and, through it, the model; a later call
    // on this same component receives the same presenter.
    firmwareUpDatingActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Adapts one AppComponent method into a Provider. If the AppComponent returns null, checkNotNull
   * throws a NullPointerException with the message below instead of passing null on.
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
   * The setters reject null at once with NullPointerException, and a second call replaces the
   * earlier value; build() is where a missing input is caught.
   */
  private static final class Builder implements FirmwareUpDatingComponent.Builder {
    private FirmwareUpDatingContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(FirmwareUpDatingContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FirmwareUpDatingComponent build() {
      // AppComponent is checked first, so when neither input was set the IllegalStateException
      // names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(FirmwareUpDatingContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerFirmwareUpDatingComponent(this);
    }
  }
}
