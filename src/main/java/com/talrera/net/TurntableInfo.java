package com.talrera.net;

import java.io.Serializable;
import java.util.List;

public class TurntableInfo implements Serializable {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {
        public TurntableActInfoBean turntableActInfo;
        public BasicPrizes basicPrizes;
        public String orderId;
        private int turntableNum;
        private List<TurntablePump.DataBean.OptionalPrizeBean> optionalPrizes;
        private int realCountDown;
        private int freeTurntableNum;

        public TurntableActInfoBean getTurntableActInfo() {
            return turntableActInfo;
        }

        public BasicPrizes getBasicPrizes() {
            return basicPrizes;
        }

        public int getTurntableNum() {
            return turntableNum;
        }

        public List<TurntablePump.DataBean.OptionalPrizeBean> getOptionalPrizes() {
            return optionalPrizes;
        }

        public int getRealCountDown() {
            return realCountDown;
        }

        public int getFreeTurntableNum() {
            return freeTurntableNum;
        }

        public static class TurntableActInfoBean implements Serializable {
            public String actName2;
            private String actName;
            public double price;
            private String rule;
            public List<TurntableGirdLisBean> turntableGirdLis;

            public String getActName() {
                return actName;
            }

            public double getPrice() {
                return price;
            }

            public String getRule() {
                return rule;
            }

            public List<TurntableGirdLisBean> getTurntableGirdLis() {
                return turntableGirdLis;
            }

            public static class TurntableGirdLisBean implements Serializable {
                private String pic;
                public double price;
                public String seriesName;
                public String isHot;

                public String getPic() {
                    return pic;
                }

                public String getSeriesName() {
                    return seriesName;
                }
            }
        }

        public static class BasicPrizes implements Serializable {
            private int isHot;
            private String pic;
            public double price;
            private String seriesId;
            public String seriesName;

            public int getIsHot() {
                return isHot;
            }

            public String getPic() {
                return pic;
            }

            public double getPrice() {
                return price;
            }

            public String getSeriesId() {
                return seriesId;
            }

            public String getSeriesName() {
                return seriesName;
            }
        }
    }
}
