/*
 * Login reply with the user info at data.info. Unlike most reply beans here it has setters on both
 * levels, so code can build or replace the reply and its user info after parsing.
 */
package com.welnora.purchase.model.login;

import com.welnora.purchase.model.user.UserInfoBean;

public class LoginRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private UserInfoBean info;

        public UserInfoBean getInfo() {
            return info;
        }

        public void setInfo(UserInfoBean info) {
            this.info = info;
        }
    }
}
