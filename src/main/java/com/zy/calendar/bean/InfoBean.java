/*
 * A reply that carries one introduction text under data. getData returns null when data was never
 * set.
 */
package com.zy.calendar.bean;

/** {"code":200,"data":{"introduce":"..."}} */
public class InfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String introduce;

        public String getIntroduce() {
            return introduce;
        }
    }
}
