/*
 * STAND-IN for MVPArms (com.jess.arms), an outside library no registry serves: only the members this
 * app calls, written from its callers.
 */
package com.jess.arms.integration;

public interface IRepositoryManager {

    /** A Retrofit service of the given interface, made once and then reused. */
    <T> T obtainRetrofitService(Class<T> service);
}
