/*
 * The nested types follow the JSON: data holds city and the hourly list. Each HourlyBean keeps
 * every reading as a String, so a value such as temp "23" must be parsed before any arithmetic.
 */
package com.zy.calendar.bean;

import java.util.List;

/** The weather service's 24-hour forecast: {"code":0,"data":{"city":{"name":..},"hourly":[..]}} */
public class Hours24Bean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CityBean city;
        /**
         * Has no initializer, so it stays null unless the reply sets it; check before iterating.
         */
        private List<HourlyBean> hourly;

        public CityBean getCity() {
            return city;
        }

        public List<HourlyBean> getHourly() {
            return hourly;
        }

        public static class CityBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class HourlyBean {
            private String condition;
            private String humidity;
            /**
             * Held as text like the other readings, with no unit or range enforced here.
             */
            private String temp;
            private String windDir;
            private String windlevel;

            public String getCondition() {
                return condition;
            }

            public String getHumidity() {
                return humidity;
            }

            public String getTemp() {
                return temp;
            }

            public String getWindDir() {
                return windDir;
            }

            public String getWindlevel() {
                return windlevel;
            }
        }
    }
}
