/*
 * Wires the dispatch group screen. The Builder collects an AppComponent and a view, and build
 * checks them and runs initialize to connect providers without creating objects. Unlike a plain
 * presenter setup, the adapter here is a DoubleCheck that both the presenter factory and the
 * activity's adapter field draw from, so they end up holding the same adapter. The model and
 * presenter are also cached per component, so objects are first made at inject and then reused.
 */
package cn.com.soltetor.x_smartcharge.di.component;

import android.app.Application;

import cn.com.soltetor.x_smartcharge.di.module.DispatchGroupModule_ProvideDispatchGroupAdapterFactory;
import cn.com.soltetor.x_smartcharge.mvp.adapter.DispatchGroupAdapter;
import cn.com.soltetor.x_smartcharge.mvp.contract.DispatchGroupContract;
import cn.com.soltetor.x_smartcharge.mvp.model.DispatchGroupModel;
import cn.com.soltetor.x_smartcharge.mvp.model.DispatchGroupModel_Factory;
import cn.com.soltetor.x_smartcharge.mvp.presenter.DispatchGroupPresenter;
import cn.com.soltetor.x_smartcharge.mvp.presenter.DispatchGroupPresenter_Factory;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.DispatchGroupActivity;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.DispatchGroupActivity_MembersInjector;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements DispatchGroupComponent by hand in the generated style. The model and the presenter
 * (and the adapter) are made once per component (ActivityScope, through DoubleCheck), from the AppComponent's
 * objects and the view given to the builder.
 */
public final class DaggerDispatchGroupComponent implements DispatchGroupComponent {
  /**
   * Each AppComponent-backed provider here asks the AppComponent again on every get() and fails
   * with NullPointerException on a null result.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached model, built on the first get() from the repository manager, Gson and Application
   * providers.
   */
  private Provider<DispatchGroupModel> dispatchGroupModelProvider;

  /**
   * The same cached provider as above under the contract type, so only one model exists per
   * component.
   */
  private Provider<DispatchGroupContract.Model> bindDispatchGroupModelProvider;

  /**
   * Yields the exact view given to the builder on every get().
   */
  private Provider<DispatchGroupContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached adapter with two readers, the presenter factory and inject. Both get the one instance
   * this DoubleCheck creates.
   */
  private Provider<DispatchGroupAdapter> provideDispatchGroupAdapterProvider;

  /**
   * Cached presenter, built on the first inject and reused afterwards.
   */
  private Provider<DispatchGroupPresenter> dispatchGroupPresenterProvider;

  /**
   * Private, so components come only from Builder.build after its checks.
   */
  private DaggerDispatchGroupComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * A fresh Builder per call, so settings from one build never carry into another.
   */
  public static DispatchGroupComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters because factories store the provider references they receive. Each provider
    // must be set before any factory that takes it is created.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.dispatchGroupModelProvider = DoubleCheck.provider(DispatchGroupModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Reuses the model's DoubleCheck instead of creating a second cache. Erasure means the raw
    // cast performs no runtime check.
    this.bindDispatchGroupModelProvider = (Provider) dispatchGroupModelProvider;
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // This adapter provider must be assigned before the next line, which passes it into the
    // presenter factory.
    this.provideDispatchGroupAdapterProvider = DoubleCheck.provider(DispatchGroupModule_ProvideDispatchGroupAdapterFactory.create());
    // Unlike the other components' presenter factories, this one also takes the adapter provider.
    // Since it is the DoubleCheck from the line above, the presenter and the activity share one
    // adapter.
    this.dispatchGroupPresenterProvider = DoubleCheck.provider(DispatchGroupPresenter_Factory.create(bindDispatchGroupModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, provideDispatchGroupAdapterProvider));
  }

  @Override
  public void inject(DispatchGroupActivity activity) {
    injectDispatchGroupActivity(activity);
  }

  /**
   * Injects the presenter and then the adapter. Because the adapter is cached, the activity
   * receives the same adapter object the presenter was built with, whichever is requested first.
   */
  private DispatchGroupActivity injectDispatchGroupActivity(DispatchGroupActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, dispatchGroupPresenterProvider.get());
    DispatchGroupActivity_MembersInjector.injectMAdapter(instance, provideDispatchGroupAdapterProvider.get());
    return instance;
  }

  /**
   * Delays AppComponent.repositoryManager() until get() runs. The sibling classes below follow the
   * same pattern.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // checkNotNull turns a null from the AppComponent into a NullPointerException with this
      // message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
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

  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Stores the two inputs. Setters reject null immediately, and calling one twice keeps the last
   * value.
   */
  private static final class Builder implements DispatchGroupComponent.Builder {
    private DispatchGroupContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(DispatchGroupContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DispatchGroupComponent build() {
      // AppComponent is checked first, so its name appears in the exception when both inputs are
      // missing.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(DispatchGroupContract.View.class.getCanonicalName() + " must be set");
      }
      // A new component per build, so separate builds never share adapters, models or presenters.
      return new DaggerDispatchGroupComponent(this);
    }
  }
}
