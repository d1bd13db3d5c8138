/*
 * A points answer read by Gson: a status int and point records. Each record has a point count, the
 * month and today estimates as text, a sign-in flag and three entries. The rules, withdraw and
 * store entries reuse the tool grid's DataBean, so each carries a title, an icon and a jump.
 */
package com.ixviren.shoppingguide.model.response;

import java.util.List;

/**
 * The server's answer with the signed-in user's points, estimates, sign-in state and the points
 * panel's entries.
 */
public class ResponsePersonalPoint {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int point;
        private String estimate_month;
        private String estimate_today;
        private int signed_today;
        private ResponsePersonalTools.DataBean rules;
        private ResponsePersonalTools.DataBean withdraw;
        private ResponsePersonalTools.DataBean store;

        public int getPoint() {
            return point;
        }

        public String getEstimate_month() {
            return estimate_month;
        }

        public String getEstimate_today() {
            return estimate_today;
        }

        /**
         * True only when signed_today is exactly 1; any other number, including a missing field
         * read as 0, means not signed.
         */
        public boolean isSigned_today() {
            return signed_today == 1;
        }

        public ResponsePersonalTools.DataBean getRules() {
            return rules;
        }

        public ResponsePersonalTools.DataBean getWithdraw() {
            return withdraw;
        }

        public ResponsePersonalTools.DataBean getStore() {
            return store;
        }
    }
}
