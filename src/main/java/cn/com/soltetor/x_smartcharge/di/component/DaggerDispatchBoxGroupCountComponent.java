/*
 * Builds the object graph for the dispatch box group count screen. The Builder takes an
 * AppComponent and a view, and build checks that both are set. initialize then wraps each
 * AppComponent getter in a small Provider; these feed the model factory, and the model feeds the
 * presenter factory. inject hands the activity its presenter through BaseActivity_MembersInjector.
 * Because the model and the presenter are wrapped in DoubleCheck, repeated inject calls on one
 * component give the same instances.
 */
package cn.com.soltetor.x_smartcharge.di.component;

import android.app.Application;

import cn.com.soltetor.x_smartcharge.mvp.contract.DispatchBoxGroupCountContract;
import cn.com.soltetor.x_smartcharge.mvp.model.DispatchBoxGroupCountModel;
import cn.com.soltetor.x_smartcharge.mvp.model.DispatchBoxGroupCountModel_Factory;
import cn.com.soltetor.x_smartcharge.mvp.presenter.DispatchBoxGroupCountPresenter;
import cn.com.soltetor.x_smartcharge.mvp.presenter.DispatchBoxGroupCountPresenter_Factory;
import cn.com.soltetor.x_smartcharge.mvp.ui.activity.DispatchBoxGroupCountActivity;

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
 * Implements DispatchBoxGroupCountComponent by hand in the generated style. The model and the presenter
 * are made once per component (ActivityScope, through DoubleCheck), from the AppComponent's
 * objects and the view given to the builder.
 */
public final class DaggerDispatchBoxGroupCountComponent implements DispatchBoxGroupCountComponent {
  /**
   * Each AppComponent-backed provider asks the AppComponent again on every get and caches nothing
   * itself.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the first get builds the model and every later get reuses it.
   */
  private Provider<DispatchBoxGroupCountModel> dispatchBoxGroupCountModelProvider;

  /**
   * The same provider seen under the contract type; the raw cast lets the presenter factory take
   * the concrete model as DispatchBoxGroupCountContract.Model.
   */
  private Provider<DispatchBoxGroupCountContract.Model> bindDispatchBoxGroupCountModelProvider;

  /**
   * Returns the very view that was passed to the builder.
   */
  private Provider<DispatchBoxGroupCountContract.View> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached like the model, so every inject on this component receives one presenter.
   */
  private Provider<DispatchBoxGroupCountPresenter> dispatchBoxGroupCountPresenterProvider;

  /**
   * Private, so components come only from the Builder, which has already checked its inputs.
   */
  private DaggerDispatchBoxGroupCountComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * A fresh Builder per call, so settings from one build never carry into another.
   */
  public static DispatchBoxGroupCountComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // This only creates providers; nothing is asked of the AppComponent until the first get, which
    // happens during inject.
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    // The model needs the repository manager, Gson and Application, so those three providers must
    // exist before this line.
    this.dispatchBoxGroupCountModelProvider = DoubleCheck.provider(DispatchBoxGroupCountModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.bindDispatchBoxGroupCountModelProvider = (Provider) dispatchBoxGroupCountModelProvider;
    // InstanceFactory would reject a null view, but build has already refused a missing one.
    this.viewProvider = InstanceFactory.create(builder.view);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    // Created last because it consumes the bound model provider and the view; its other four
    // inputs come straight from the AppComponent.
    this.dispatchBoxGroupCountPresenterProvider = DoubleCheck.provider(DispatchBoxGroupCountPresenter_Factory.create(bindDispatchBoxGroupCountModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(DispatchBoxGroupCountActivity activity) {
    // The first call creates the model and the presenter; later calls on this component reuse
    // them.
    injectDispatchBoxGroupCountActivity(activity);
  }

  private DispatchBoxGroupCountActivity injectDispatchBoxGroupCountActivity(DispatchBoxGroupCountActivity instance) {
    // Assigns the activity's presenter field; until inject runs, the activity holds nothing from
    // this component.
    BaseActivity_MembersInjector.injectMPresenter(instance, dispatchBoxGroupCountPresenterProvider.get());
    return instance;
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Fails fast with this message if the AppComponent returns null, instead of passing null
      // into the model or presenter; the other five providers below do the same for their own
      // getters.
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
   * Both setters reject null at once; build then checks that neither was left unset and names the
   * missing type.
   */
  private static final class Builder implements DispatchBoxGroupCountComponent.Builder {
    private DispatchBoxGroupCountContract.View view;

    private AppComponent appComponent;

    @Override
    public Builder view(DispatchBoxGroupCountContract.View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DispatchBoxGroupCountComponent build() {
      // Checked before the view, so when both are missing the error names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (view == null) {
        throw new IllegalStateException(DispatchBoxGroupCountContract.View.class.getCanonicalName() + " must be set");
      }
      // Passes itself to the constructor, which reads both fields once, in initialize.
      return new DaggerDispatchBoxGroupCountComponent(this);
    }
  }
}
