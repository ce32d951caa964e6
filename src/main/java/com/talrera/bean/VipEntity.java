package com.talrera.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class VipEntity implements Serializable {
    public GradeInfo gradeInfo;
    public List<Info> info;
    public int vipGrade;
    public List<PrivilegeListBean> privilegeList;
    public int myExperience;
    public Map<String, Integer> privilegeAwardMap;
    public Map<String, Integer> privilegeAwardMap1;

    public static class PrivilegeListBean implements Serializable {
        public String desc;
        public List<VipDesc> vipDescList;
        public String useDesc;
        public String id;
        public String icon;
        public String name;
        public List<Integer> vipList;
    }

    /**
     * Description of a privilege for one VIP group (level).
     */
    public static class VipDesc implements Serializable {
        public int vipGroup;
        public String desc;
    }

    public static class GradeInfo implements Serializable {
        public int maxExperience;
        public int minExperience;
        public int vipGrade;
    }

    /**
     * One VIP level: its grade, name, id and the experience range it covers.
     */
    public static class Info implements Serializable {
        public int grade;
        public String vipName;
        public int vipId;
        public int minExperience;
        public int maxExperience;
    }
}
