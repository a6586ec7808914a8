/*
 * Wires the object graph for FirmwareUpdateActivity from two inputs, an AppComponent and the view,
 * which build() demands before constructing. initialize() chains providers so that the model needs
 * only the repository manager, and the presenter needs the model and the view. Creation is
 * deferred until inject() asks for the presenter, and both model and presenter are cached per
 * component instance.
 */
package cn.com.soltetor.x_smartcharge.di.component;

import cn.com.soltetor.x_smartcharge.mvp.contract.FirmwareUpdateContract;
import cn.com.soltetor.x_smartcharge.mvp.model.FirmwareUpdateModel;
import cn.com.soltetor.x_smartcharge.mvp.model.FirmwareUpdateModel_Factory;
import cn.com.soltetor.x_smartcharge.mvp.presenter.FirmwareUpdatePresenter;
import cn.com.soltetor.x_smartcharge.mvp.presenter.FirmwareUpdatePresenter_Factory;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.FirmwareUpdateActivity;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.FirmwareUpdateActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements FirmwareUpdateComponent by hand in the generated style. The model and the
 * presenter are made once per component (ActivityScope, through DoubleCheck), from the
 * AppComponent's objects and the view given to the builder; inject() puts the presenter into the
 * activity.
 */
public final class DaggerFirmwareUpdateComponent implements FirmwareUpdateComponent {
  /**
   * This is the only AppComponent object this graph draws on; every get() asks the AppComponent
   * again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<FirmwareUpdateModel> firmwareUpdateModelProvider;

  /**
   * Holds the same cached provider as the concrete model field, exposed as the contract interface
   * so the presenter factory can take it.
   */
  private Provider<FirmwareUpdateContract.Model> bindFirmwareUpdateModelProvider;

  private Provider<FirmwareUpdateContract.View> viewProvider;

  private Provider<FirmwareUpdatePresenter> firmwareUpdatePresenterProvider;

  private MembersInjector<FirmwareUpdateActivity> firmwareUpdateActivityMembersInjector;

  private DaggerFirmwareUpdateComponent(Builder builder) {
    initialize(builder);
  }

  public static FirmwareUpdateComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    // The first get() builds the model under a lock and later calls return that instance, so one
    // component never holds two models.
    this.firmwareUpdateModelProvider = DoubleCheck.provider(FirmwareUpdateModel_Factory.create(repositoryManagerProvider));
    // This raw cast is unchecked (see the SuppressWarnings); it lets a single cached provider
    // serve both the concrete and the interface type.
    this.bindFirmwareUpdateModelProvider = (Provider) firmwareUpdateModelProvider;
    this.viewProvider = InstanceFactory.create(builder.view);
    // The presenter is cached the same way; it receives the single model and the exact view object
    // handed to the Builder.
    this.firmwareUpdatePresenterProvider = DoubleCheck.provider(FirmwareUpdatePresenter_Factory.create(bindFirmwareUpdateModelProvider, viewProvider));
    this.firmwareUpdateActivityMembersInjector = FirmwareUpdateActivity_MembersInjector.create(firmwareUpdatePresenterProvider);
  }

  @Override
  public void inject(FirmwareUpdateActivity activity) {
    // The first call on a component creates the presenter and the model; repeated calls reuse
    // them.
    firmwareUpdateActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each get() forwards to the AppComponent and throws NullPointerException with the message below
   * if that returns null.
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
   * A null passed to either setter fails immediately; a missing setter call fails later in
   * build().
   */
  private static final class Builder implements FirmwareUpdateComponent.Builder {
    private FirmwareUpdateContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(FirmwareUpdateContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FirmwareUpdateComponent build() {
      // The AppComponent check runs before the view check, so that type is reported when both are
      // absent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(FirmwareUpdateContract.View.class.getCanonicalName() + " must be set");
      }
      return new DaggerFirmwareUpdateComponent(this);
    }
  }
}
