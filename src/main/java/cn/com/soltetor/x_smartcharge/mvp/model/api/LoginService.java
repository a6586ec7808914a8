/*
 * Declares the Retrofit endpoints for login, password recovery and reset, language preference
 * updates and registration. These return LoginResultEntity or AppBaseRsp directly instead of a
 * BaseResult wrapper, and login and register send no token header.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.api;

import cn.com.soltetor.x_smartcharge.app.entity.AppBaseRsp;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.LoginResultEntity;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.ResetPasswordPasswordBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * login is form-encoded: username and password go in the POST body as fields while language stays
 * in the query. forgetPassword and updateUseLanguage send only query parameters, so Retrofit posts
 * an empty body.
 */
public interface LoginService {

    /**
     * 登录接口
     * @param username 用户名
     * @param password 密码
     * @return
     */
    @FormUrlEncoded
    @POST("cpAm2/login")
    Observable<LoginResultEntity> login(@Query("language") String language, @Field("username") String username, @Field("password") String password);

    /**
     * 忘记密码
     * @return
     */
    @POST("cpAm2/appLogin/findForgetPwd")
    Observable<AppBaseRsp>  forgetPassword(@Header("token") String token,@Query("language") String language, @Query("email") String emailStr);

    /**
     * 更新用户当前使用的语言
     * @param phone
     * @param language
     * @return
     */
    @POST("cpAm2/appLogin/updateUseLanguage")
    Observable<AppBaseRsp> updateUseLanguage(@Header("token") String token,@Query("username") String phone, @Query("language") String language);

    /**
     * 注册
     * @param body
     * @return
     */
    @POST("cpAm2/appLogin/registerUser")
    Observable<AppBaseRsp> register(@Body Map<String, String> body);


    /**
     * PUT whose ResetPasswordPasswordBean body is serialized by the converter; userId fills the
     * path and language the query.
     */
    @PUT("cpAm2/users/password/{userId}")
    Observable<AppBaseRsp> resetPsd(@Path("userId") String userId,@Header("token") String token,@Query("language") String language ,@Body ResetPasswordPasswordBean settingModel);


}
