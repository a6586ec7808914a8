package cn.com.soltetor.x_smartcharge.mvp.model.entity.charge;

import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.Types.AuthorizationData;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.Types.AuthorizationStatus;

/**
 * One entry of a pile's authorization cache: an id tag and its status.
 */
public class AuthorizationItem {
    private final String idTag;
    private final AuthorizationStatus status;

    public AuthorizationItem(AuthorizationData data) {
        idTag = data.getIdToken().getIdToken();
        status = data.getIdTagInfo().getAuthorizationStatus();
    }
}
