/*
 * Lists box purchase records, each with a time, cell number, goods picture and name, buyer avatar
 * and nick, and a shared Level.
 */
package com.talrera.bean;

import java.util.List;

public class PPLeRecordEntity {
    public List<PutBoxBuyRecordVos> putBoxBuyRecordVos;

    public static class PutBoxBuyRecordVos{
        public long time;
        public int cellNumber;
        public String goodsPic;
        public String goodsName;
        public String avatar;
        public String nick;
        public PPLePrizePollEntity.Level level;
    }

}
