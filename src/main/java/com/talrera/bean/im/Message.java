/*
 * One chat or notice message that Simple XML reads from an XML element and that LitePal can also
 * store as a database row. Sender and routing details such as id, type, room, nick, from and to
 * arrive as attributes, while body, subject, button, url, orderid, picture and touchId arrive as
 * child elements. Every mapping is optional and the root is not strict, so absent parts stay null
 * or false and unknown parts are ignored. Fields marked with an ignored column, time, colorAlpha
 * and activated, live only in memory and are not saved with the row.
 */
package com.talrera.bean.im;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class Message extends LitePalSupport {
    /**
     * These values are compared against the type attribute to tell message kinds apart.
     */
    public static String MSG_INTERACT = "interact";  // 控制人员互动
    public static String MSG_TEXT = "text";  // 公聊
    public static String MSG_TEXT_ENTER = "text_enter";  // 进房间
    public static String MSG_TEXT_SYS = "text_sys";  // 后台发的消息
    public static String MSG_GIFT = "gift";  // 礼物

    @Column(ignore = true)  // 不保存本地
    public long time = System.currentTimeMillis();
    /**
     * The XML attribute is named id, but the Java field is message_id.
     */
    @Attribute(name = "id", required = false)
    public String message_id;
    @Attribute(required = false)
    public String level;
    @Attribute(required = false)
    public String sex;
    @Attribute(required = false)
    public String avatar;
    @Attribute(required = false)
    public String type;
    @Attribute(required = false)
    public String roomid;  // 房间id
    @Attribute(required = false)
    public String nick;  // 昵称
    @Attribute(required = false)
    public String from;  // 谁发的
    @Attribute(required = false)
    public String to;  // 发给谁的
    @Attribute(required = false)
    public String lang;  // 语言
    @Attribute(required = false)
    public String age;  // 年龄
    @Attribute(required = false)
    public String newstype;  // 通知类型
    @Attribute(required = false)
    public String at;
    @Element(required = false)
    public String body;
    @Element(required = false)
    public String subject;
    @Element(required = false)
    public String button;
    @Element(required = false)
    public String url;
    @Attribute(required = false)
    public String exceptUser;
    @Element(required = false)
    public String orderid;
    /**
     * Optional, so a message without this element keeps the default false.
     */
    @Element(required = false)
    public boolean isClick;
    @Column(ignore = true)  // 文字高亮
    public boolean colorAlpha;

    @Element(required = false)
    public String picture;

    @Element(required = false)
    public String touchId;
    @Column(ignore = true)
    public boolean activated;

    @Override
    public String toString() {
        return "Message{" +
                "time=" + time +
                ", message_id='" + message_id + '\'' +
                ", level='" + level + '\'' +
                ", sex='" + sex + '\'' +
                ", avatar='" + avatar + '\'' +
                ", type='" + type + '\'' +
                ", roomid='" + roomid + '\'' +
                ", nick='" + nick + '\'' +
                ", from='" + from + '\'' +
                ", to='" + to + '\'' +
                ", lang='" + lang + '\'' +
                ", age='" + age + '\'' +
                ", newstype='" + newstype + '\'' +
                ", at='" + at + '\'' +
                ", body='" + body + '\'' +
                ", subject='" + subject + '\'' +
                ", button='" + button + '\'' +
                ", url='" + url + '\'' +
                ", exceptUser='" + exceptUser + '\'' +
                ", orderid='" + orderid + '\'' +
                ", isClick=" + isClick +
                ", colorAlpha=" + colorAlpha +
                '}';
    }
}
