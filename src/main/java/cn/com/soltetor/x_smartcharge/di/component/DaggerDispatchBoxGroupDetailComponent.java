/*
 * Assembles the dependencies of the dispatch box group detail screen. A caller sets an
 * AppComponent and a view on the Builder. build checks both and runs initialize, which only
 * connects providers to one another: no model, adapter or presenter exists until inject asks for
 * them. Providers backed by the AppComponent call it again on every get(). The model, adapter and
 * presenter providers are wrapped in DoubleCheck, so one component instance creates each of those
 * at most once and returns that same object on every later request.
 */
package cn.com.soltetor.x_smartcharge.di.component;

import android.app.Application;

import cn.com.soltetor.x_smartcharge.di.module.DispatchBoxGroupDetailModule_ProvideDispatchBoxGroupDetailAdapterFactory;
import cn.com.soltetor.x_smartcharge.mvp.adapter.DispatchBoxGroupDetailAdapter;
import cn.com.soltetor.x_smartcharge.mvp.contract.DispatchBoxGroupDetailContract;
import cn.com.soltetor.x_smartcharge.mvp.model.DispatchBoxGroupDetailModel;
import cn.com.soltetor.x_smartcharge.mvp.model.DispatchBoxGroupDetailModel_Factory;
import cn.com.soltetor.x_smartcharge.mvp.presenter.DispatchBoxGroupDetailPresenter;
import cn.com.soltetor.x_smartcharge.mvp.presenter.DispatchBoxGroupDetailPresenter_Factory;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.DispatchBoxGroupDetailActivity;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.DispatchBoxGroupDetailActivity_MembersInjector;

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
 * Implements DispatchBoxGroupDetailComponent by hand in the generated style. The model and the presenter
 * (and the adapter) are made once per component (ActivityScope, through DoubleCheck), from the AppComponent's
 * objects and the view given to the builder.
 */
public final class DaggerDispatchBoxGroupDetailComponent implements DispatchBoxGroupDetailComponent {
  /**
   * Like the other AppComponent-backed providers here, this one asks the AppComponent on every
   * get() and throws NullPointerException if the answer is null. Whether the returned object is
   * shared is up to the AppComponent.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Caches the concrete model: the first get() builds it from the repository manager, Gson and
   * Application providers, and every later get() returns that same instance.
   */
  private Provider<DispatchBoxGroupDetailModel> dispatchBoxGroupDetailModelProvider;

  /**
   * Holds the very same cached provider as the field above, so asking for the contract type and
   * asking for the concrete type give one shared model.
   */
  private Provider<DispatchBoxGroupDetailContract.Model> bindDispatchBoxGroupDetailModelProvider;

  /**
   * Returns the exact view object given to the builder on every get().
   */
  private Provider<DispatchBoxGroupDetailContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * The first get() has the module factory build the adapter, and later calls reuse it, so
   * repeated inject calls on this component give the activity the same adapter.
   */
  private Provider<DispatchBoxGroupDetailAdapter> provideDispatchBoxGroupDetailAdapterProvider;

  private Provider<DispatchBoxGroupDetailPresenter> dispatchBoxGroupDetailPresenterProvider;

  /**
   * Private, so that only Builder.build, which has already checked both inputs, can create a
   * component.
   */
  private DaggerDispatchBoxGroupDetailComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * A fresh Builder per call, so settings from one build never carry into another.
   */
  public static DispatchBoxGroupDetailComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters here. Each factory keeps the provider references it is given, so every
    // provider must be assigned before the factory that uses it is created. Moving a line below
    // its user would hand that factory a null provider.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.dispatchBoxGroupDetailModelProvider = DoubleCheck.provider(DispatchBoxGroupDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The raw cast reuses the one DoubleCheck instead of wrapping a second cache. Generics are
    // erased, so no runtime check happens at this point.
    this.bindDispatchBoxGroupDetailModelProvider = (Provider) dispatchBoxGroupDetailModelProvider;
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.provideDispatchBoxGroupDetailAdapterProvider = DoubleCheck.provider(DispatchBoxGroupDetailModule_ProvideDispatchBoxGroupDetailAdapterFactory.create());
    // The presenter receives the model, view, error handler, Application, image loader and app
    // manager providers. The adapter is not among them and reaches the activity only through
    // inject.
    this.dispatchBoxGroupDetailPresenterProvider = DoubleCheck.provider(DispatchBoxGroupDetailPresenter_Factory.create(bindDispatchBoxGroupDetailModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(DispatchBoxGroupDetailActivity activity) {
    injectDispatchBoxGroupDetailActivity(activity);
  }

  /**
   * Sets the presenter first and then the adapter, and returns the activity it was given. Calling
   * it again with the same component sets the same two cached objects.
   */
  private DispatchBoxGroupDetailActivity injectDispatchBoxGroupDetailActivity(DispatchBoxGroupDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, dispatchBoxGroupDetailPresenterProvider.get());
    DispatchBoxGroupDetailActivity_MembersInjector.injectMAdapter(instance, provideDispatchBoxGroupDetailAdapterProvider.get());
    return instance;
  }

  /**
   * Delays the call to AppComponent.repositoryManager() until get() runs. The sibling classes
   * below do the same for their own AppComponent methods.
   */
  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Preconditions.checkNotNull throws NullPointerException with this message when the
      // AppComponent returns null, so the model factory is never handed a null.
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
   * Holds the two inputs until build. Each setter rejects null at once with NullPointerException,
   * and a second call to a setter replaces the earlier value.
   */
  private static final class Builder implements DispatchBoxGroupDetailComponent.Builder {
    private DispatchBoxGroupDetailContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(DispatchBoxGroupDetailContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DispatchBoxGroupDetailComponent build() {
      // AppComponent is checked before the view, so when both are missing the exception names
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(DispatchBoxGroupDetailContract.View.class.getCanonicalName() + " must be set");
      }
      // Each build makes a new component with its own caches, so two builds from one builder yield
      // two separate presenters, models and adapters.
      return new DaggerDispatchBoxGroupDetailComponent(this);
    }
  }
}
