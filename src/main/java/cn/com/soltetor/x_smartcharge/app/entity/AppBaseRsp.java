/*
 * An empty class with no fields, methods or constructor of its own.
 */
package cn.com.soltetor.x_smartcharge.app.entity;

public class AppBaseRsp {
}
