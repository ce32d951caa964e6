/*
 * Holds a parsed server reply whose data nests groups of nodes, each with an optional starter and
 * a list of joiners, and flattens those groups into one ordered row list. Entrance wraps a code, a
 * message and a DataBean. DataBean carries the activity times, picture, rule text and button URL,
 * the user's recent records, and the entrance groups. getSections walks the groups, then their
 * nodes, then each node's joiners in list order, and emits one MySection per header, starter and
 * joiner. The returned order is therefore the order in which the rows are laid out.
 */
package com.talrera.net;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Entrance {

    public int code;
    public DataBean data;
    public String msg;
   
    
    public int getCode() {
        return code;
    }
    
    public DataBean getData() {
        return data;
    }
    
    public String getMsg() {
        return msg;
    }
    
    public void setCode(int code) {
        this.code = code;
    }
    
    public void setData(DataBean data) {
        this.data = data;
    }
    
    public void setMsg(String msg) {
        this.msg = msg;
    }
    

    
    /**
     * The public fields and their accessors reach the same storage, so either may be used.
     * myRecentList is the only field that outside code must reach through getMyRecentList and
     * setMyRecentList.
     */
    public static class DataBean {
        
        public long actStartTime;
        public long actEndTime;
        public String actPic;
        public String tailRule;
        public String tailButtonUrl;
        private List<MyRecentListBean> myRecentList;
        /**
         * getSections iterates this list directly, so it must be set before that call.
         */
        public List<EntranceBean> entrance;
        
        /**
         * Builds a fresh list on every call and caches nothing, so each call reflects the current
         * entrance, node and tailJoinList contents. entrance, every group's node list and every
         * node's tailJoinList are iterated without null checks, so each must be non-null; an empty
         * list just adds no rows. Example: one group whose single node has a starter and two
         * joiners yields header, starter, joiner, joiner, and only the second joiner gets noLine.
         */
        public List<MySection> getSections() {
            List<MySection> list = new ArrayList<>();
            for (EntranceBean nodeBean : entrance) {
                // The header row keeps the whole group, so a reader of the row can reach
                // totalGroupNum and the node list from it. The header text is always the same
                // constant.
                list.add(new MySection(true, "head", nodeBean));
                // Nodes are expanded in list order, with each node's starter placed before its
                // joiners.
                for (EntranceBean.NodeBean bean : nodeBean.node) {
                    EntranceBean.NodeBean.StartHeadBean startHeadBean = bean.getStartHead();
                    // A node without a starter contributes only its joiner rows.
                    if (startHeadBean != null) {
                        list.add(new MySection(false, "", startHeadBean));
                    }
                    // The returned list is iterated without a null check, so every node must carry
                    // a list, even an empty one.
                    List<EntranceBean.NodeBean.TailJoinListBean> tailJoinListBeans = bean.getTailJoinList();
                    for (EntranceBean.NodeBean.TailJoinListBean tailJoinLis : tailJoinListBeans) {
                        // TailJoinListBean extends StartHeadBean, so this call resolves to the
                        // StartHeadBean constructor and the joiner is stored in startHeadBean. A
                        // starter row and a joiner row differ only in the runtime type of that
                        // field.
                        list.add(new MySection(false, "", tailJoinLis));
                    }
                }
                // 给到最后一个 设置 noLine 去掉上一个item的下面部分
                try {
                    // This runs once per group, after that group's rows are added, so the flag
                    // lands on each group's last row. The header was just added, so the list is
                    // never empty here. For a group with no starters and no joiners, the header
                    // row itself gets flagged.
                    MySection mySection = list.get(list.size() - 1);
                    mySection.noLine = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return list;
        }
        
        public long getActEndTime() {
            return actEndTime;
        }
        
        public String getActPic() {
            return actPic;
        }
        
        public long getActStartTime() {
            return actStartTime;
        }
        
        public List<EntranceBean> getEntrance() {
            return entrance;
        }
        
        public List<MyRecentListBean> getMyRecentList() {
            return myRecentList;
        }
        
        public String getTailButtonUrl() {
            return tailButtonUrl;
        }
        
        public String getTailRule() {
            return tailRule;
        }
        
        public void setActEndTime(long actEndTime) {
            this.actEndTime = actEndTime;
        }
        
        public void setActPic(String actPic) {
            this.actPic = actPic;
        }
        
        public void setActStartTime(long actStartTime) {
            this.actStartTime = actStartTime;
        }
        
        public void setEntrance(List<EntranceBean> entrance) {
            this.entrance = entrance;
        }
        
        public void setMyRecentList(List<MyRecentListBean> myRecentList) {
            this.myRecentList = myRecentList;
        }
        
        public void setTailButtonUrl(String tailButtonUrl) {
            this.tailButtonUrl = tailButtonUrl;
        }
        
        public void setTailRule(String tailRule) {
            this.tailRule = tailRule;
        }
        
        /**
         * Recent record with private fields that are reached only through the accessors, apart
         * from payOrderId, which is public and has no accessor. Every field is a primitive or a
         * String, so an instance serializes without needing any other Serializable type.
         */
        public static class MyRecentListBean implements Serializable {
            
            private String boxSeriesId;
            private int leftGroupNum;
            private double bargainingPrice;
            private int couponId;
            private int nowGroupNum;
            private int totalGroupNum;
            private int actListId;
            private String boxSeriesPic;
            private double originalPrice;
            private double groupBargainingPrice;
            private String boxSeriesName;
            private long leftTime;
            private String startId;
            private int id;
            private int recordState;
            public String payOrderId;
            
            public int getActListId() {
                return actListId;
            }
            
            public double getBargainingPrice() {
                return bargainingPrice;
            }
            
            public String getBoxSeriesId() {
                return boxSeriesId;
            }
            
            public String getBoxSeriesName() {
                return boxSeriesName;
            }
            
            public String getBoxSeriesPic() {
                return boxSeriesPic;
            }
            
            public int getCouponId() {
                return couponId;
            }
            
            public double getGroupBargainingPrice() {
                return groupBargainingPrice;
            }
            
            public int getId() {
                return id;
            }
            
            public int getLeftGroupNum() {
                return leftGroupNum;
            }
            
            public long getLeftTime() {
                return leftTime;
            }
            
            public int getNowGroupNum() {
                return nowGroupNum;
            }
            
            public double getOriginalPrice() {
                return originalPrice;
            }
            
            public int getRecordState() {
                return recordState;
            }
            
            public String getStartId() {
                return startId;
            }
            
            public int getTotalGroupNum() {
                return totalGroupNum;
            }
            
            public void setActListId(int actListId) {
                this.actListId = actListId;
            }
            
            public void setBargainingPrice(double bargainingPrice) {
                this.bargainingPrice = bargainingPrice;
            }
            
            public void setBoxSeriesId(String boxSeriesId) {
                this.boxSeriesId = boxSeriesId;
            }
            
            public void setBoxSeriesName(String boxSeriesName) {
                this.boxSeriesName = boxSeriesName;
            }
            
            public void setBoxSeriesPic(String boxSeriesPic) {
                this.boxSeriesPic = boxSeriesPic;
            }
            
            public void setCouponId(int couponId) {
                this.couponId = couponId;
            }
            
            public void setGroupBargainingPrice(double groupBargainingPrice) {
                this.groupBargainingPrice = groupBargainingPrice;
            }
            
            public void setId(int id) {
                this.id = id;
            }
            
            public void setLeftGroupNum(int leftGroupNum) {
                this.leftGroupNum = leftGroupNum;
            }
            
            public void setLeftTime(long leftTime) {
                this.leftTime = leftTime;
            }
            
            public void setNowGroupNum(int nowGroupNum) {
                this.nowGroupNum = nowGroupNum;
            }
            
            public void setOriginalPrice(double originalPrice) {
                this.originalPrice = originalPrice;
            }
            
            public void setRecordState(int recordState) {
                this.recordState = recordState;
            }
            
            public void setStartId(String startId) {
                this.startId = startId;
            }
            
            public void setTotalGroupNum(int totalGroupNum) {
                this.totalGroupNum = totalGroupNum;
            }
        }
        
        /**
         * One group. node is the ordered list that getSections expands into rows. This
         * totalGroupNum is separate from the one each StartHeadBean carries.
         */
        public static class EntranceBean {
            
            public int totalGroupNum;
            public List<NodeBean> node;
            
            public List<NodeBean> getNode() {
                return node;
            }
            
            public int getTotalGroupNum() {
                return totalGroupNum;
            }
            
            public void setNode(List<NodeBean> node) {
                this.node = node;
            }
            
            public void setTotalGroupNum(int totalGroupNum) {
                this.totalGroupNum = totalGroupNum;
            }
            
            /**
             * One entry within a group: at most one starter and any number of joiners. getSections
             * emits the starter first, then the joiners in list order.
             */
            public static class NodeBean {
                
                public StartHeadBean startHead;
                public List<TailJoinListBean> tailJoinList;
                
                public StartHeadBean getStartHead() {
                    return startHead;
                }
                
                public List<TailJoinListBean> getTailJoinList() {
                    return tailJoinList;
                }
                
                public void setStartHead(StartHeadBean startHead) {
                    this.startHead = startHead;
                }
                
                public void setTailJoinList(List<TailJoinListBean> tailJoinList) {
                    this.tailJoinList = tailJoinList;
                }
                
                /**
                 * Starter data, and also the base type of TailJoinListBean, so every price, series
                 * and state field here is shared by joiner rows. actListId and payOrderId have no
                 * accessors and are reached only as public fields.
                 */
                public static class StartHeadBean implements Serializable {
                    /**
                     * 原单价
                     */
                    public double originalPrice;
                    /**
                     * 砍掉金额
                     */
                    public double bargainingPrice;
                    /**
                     * 被砍过的单价
                     */
                    public double groupBargainingPrice;
                    
                    public String boxSeriesId;
                    public String boxSeriesName;
                    public String boxSeriesPic;
                    
                    public int totalGroupNum;
                    public int buttonState;
                    public int couponId;
                    public int actListId;
                    public String payOrderId;
                    
                    public double getBargainingPrice() {
                        return bargainingPrice;
                    }
                    
                    public String getBoxSeriesId() {
                        return boxSeriesId;
                    }
                    
                    public String getBoxSeriesName() {
                        return boxSeriesName;
                    }
                    
                    public String getBoxSeriesPic() {
                        return boxSeriesPic;
                    }
                    
                    public int getButtonState() {
                        return buttonState;
                    }
                    
                    public int getCouponId() {
                        return couponId;
                    }
                    
                    public double getGroupBargainingPrice() {
                        return groupBargainingPrice;
                    }
                    
                    public double getOriginalPrice() {
                        return originalPrice;
                    }
                    
                    public int getTotalGroupNum() {
                        return totalGroupNum;
                    }
                    
                    public void setBargainingPrice(double bargainingPrice) {
                        this.bargainingPrice = bargainingPrice;
                    }
                    
                    public void setBoxSeriesId(String boxSeriesId) {
                        this.boxSeriesId = boxSeriesId;
                    }
                    
                    public void setBoxSeriesName(String boxSeriesName) {
                        this.boxSeriesName = boxSeriesName;
                    }
                    
                    public void setBoxSeriesPic(String boxSeriesPic) {
                        this.boxSeriesPic = boxSeriesPic;
                    }
                    
                    public void setButtonState(int buttonState) {
                        this.buttonState = buttonState;
                    }
                    
                    public void setCouponId(int couponId) {
                        this.couponId = couponId;
                    }
                    
                    public void setGroupBargainingPrice(double groupBargainingPrice) {
                        this.groupBargainingPrice = groupBargainingPrice;
                    }
                    
                    public void setOriginalPrice(double originalPrice) {
                        this.originalPrice = originalPrice;
                    }
                    
                    public void setTotalGroupNum(int totalGroupNum) {
                        this.totalGroupNum = totalGroupNum;
                    }
                }
                
                /**
                 * Joiner data that adds avatars, counts, remaining time and a state to the
                 * inherited starter fields. Its overriding getters and setters read and write the
                 * same inherited fields, so they behave exactly like the base versions.
                 */
                public static class TailJoinListBean extends StartHeadBean {
                    public List<String> avatarList;
                    public int couponState;
                    public int id;
                    
                    public int nowGroupNum;
                    public int leftGroupNum;
                    public long leftTime; // 剩余时间
                    public int recordState; //            拼团状态 0进行中 1拼团成功 -1拼团失败
                    
                    public List<String> getAvatarList() {
                        return avatarList;
                    }
                    
                    @Override
                    public double getBargainingPrice() {
                        return bargainingPrice;
                    }
                    
                    @Override
                    public String getBoxSeriesId() {
                        return boxSeriesId;
                    }
                    
                    @Override
                    public String getBoxSeriesName() {
                        return boxSeriesName;
                    }
                    
                    @Override
                    public String getBoxSeriesPic() {
                        return boxSeriesPic;
                    }
                    
                    @Override
                    public int getButtonState() {
                        return buttonState;
                    }
                    
                    @Override
                    public int getCouponId() {
                        return couponId;
                    }
                    
                    @Override
                    public double getGroupBargainingPrice() {
                        return groupBargainingPrice;
                    }
                    
                    public int getId() {
                        return id;
                    }
                    
                    public int getLeftGroupNum() {
                        return leftGroupNum;
                    }
                    
                    public long getLeftTime() {
                        return leftTime;
                    }
                    
                    public int getNowGroupNum() {
                        return nowGroupNum;
                    }
                    
                    @Override
                    public double getOriginalPrice() {
                        return originalPrice;
                    }
                    
                    public int getRecordState() {
                        return recordState;
                    }
                    
                    @Override
                    public int getTotalGroupNum() {
                        return totalGroupNum;
                    }
                    
                    public void setAvatarList(List<String> avatarList) {
                        this.avatarList = avatarList;
                    }
                    
                    /**
                     * Takes an int, so it overloads rather than overrides the double setter
                     * inherited from StartHeadBean. A double argument still goes to the base
                     * setter. An int argument is widened to double when stored, so 5 is stored as
                     * 5.0.
                     */
                    public void setBargainingPrice(int bargainingPrice) {
                        this.bargainingPrice = bargainingPrice;
                    }
                    
                    @Override
                    public void setBoxSeriesId(String boxSeriesId) {
                        this.boxSeriesId = boxSeriesId;
                    }
                    
                    @Override
                    public void setBoxSeriesName(String boxSeriesName) {
                        this.boxSeriesName = boxSeriesName;
                    }
                    
                    @Override
                    public void setBoxSeriesPic(String boxSeriesPic) {
                        this.boxSeriesPic = boxSeriesPic;
                    }
                    
                    @Override
                    public void setButtonState(int buttonState) {
                        this.buttonState = buttonState;
                    }
                    
                    @Override
                    public void setCouponId(int couponId) {
                        this.couponId = couponId;
                    }
                    
                    /**
                     * Same int overload pattern as setBargainingPrice(int); a double argument
                     * reaches the inherited setter instead.
                     */
                    public void setGroupBargainingPrice(int groupBargainingPrice) {
                        this.groupBargainingPrice = groupBargainingPrice;
                    }
                    
                    public void setId(int id) {
                        this.id = id;
                    }
                    
                    public void setLeftGroupNum(int leftGroupNum) {
                        this.leftGroupNum = leftGroupNum;
                    }
                    
                    public void setLeftTime(long leftTime) {
                        this.leftTime = leftTime;
                    }
                    
                    public void setNowGroupNum(int nowGroupNum) {
                        this.nowGroupNum = nowGroupNum;
                    }
                    
                    /**
                     * Same int overload pattern as setBargainingPrice(int); a double argument
                     * reaches the inherited setter instead.
                     */
                    public void setOriginalPrice(int originalPrice) {
                        this.originalPrice = originalPrice;
                    }
                    
                    public void setRecordState(int recordState) {
                        this.recordState = recordState;
                    }
                    
                    @Override
                    public void setTotalGroupNum(int totalGroupNum) {
                        this.totalGroupNum = totalGroupNum;
                    }
                    
                    /**
                     * 0进行中
                     * 1拼团成功
                     * 其他拼团失败
                     *
                     * @return 对应颜色
                     */
                    public String recordStateToColor() {
                        // Keep this in step with recordStateToString. Both test the same two
                        // values in the same order, so any state pairs a color with the matching
                        // label. For example, -1 and 5 both reach the last branch in each method.
                        if (recordState == 0) {
                            return "#7075FF";
                        } else if (recordState == 1) {
                            return "#27DFD3";
                        } else {
                            return "#B9BDC3";
                        }
                    }
                    
                    /**
                     * 0进行中
                     * 1拼团成功
                     * 其他拼团失败
                     *
                     * @return 字符串
                     */
                    public String recordStateToString() {
                        if (recordState == 0) {
                            return "进行中";
                        } else if (recordState == 1) {
                            return "拼团成功";
                        } else {
                            return "拼团失败";
                        }
                    }
                }
            }
        }
        
        /**
         * Row type for a sectioned list. Neither constructor passes an item to SectionEntity;
         * header rows carry their group in nodeBean, and other rows carry a starter or a joiner in
         * startHeadBean.
         */
        public static class MySection extends SectionEntity<EntranceBean.NodeBean.TailJoinListBean> {
            public EntranceBean nodeBean; // 整个一组数据
            public EntranceBean.NodeBean.StartHeadBean startHeadBean; // 分组的发起人数据
            /**
             * Set only by getSections, on the last row of each group; it stays false on every
             * other row.
             */
            public boolean noLine;
            
            /**
             * Header rows leave startHeadBean null, so a non-null nodeBean marks a header built by
             * getSections.
             */
            public MySection(boolean isHeader, String header, EntranceBean node) {
                super(isHeader, header);
                nodeBean = node;
            }
            
            /**
             * Serves both starters and joiners, because a TailJoinListBean argument also matches
             * this parameter type. nodeBean stays null on these rows.
             */
            public MySection(boolean isHeader, String header, EntranceBean.NodeBean.StartHeadBean startHeadBean) {
                super(isHeader, header);
                this.startHeadBean = startHeadBean;
            }
        }
    }
}
