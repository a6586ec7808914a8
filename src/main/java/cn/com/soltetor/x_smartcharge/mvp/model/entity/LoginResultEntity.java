package cn.com.soltetor.x_smartcharge.mvp.model.entity;

/**
 * The sign-in reply: bizData is the token that later requests carry in the "token" header.
 */
public class LoginResultEntity extends BaseResult<String> {
}
