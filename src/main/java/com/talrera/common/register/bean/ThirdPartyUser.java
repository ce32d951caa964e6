package com.talrera.common.register.bean;

import java.io.Serializable;

/**
 * A user's profile from a third-party sign-in. sex: 1 male, 2 female, 0 unknown.
 */
public class ThirdPartyUser implements Serializable {

    private String openId;
    private String unionId;
    private String accessToken;
    private String nick;
    private int sex;
    private String avatar;
    private String country;
    private String province;
    private String city;

    public ThirdPartyUser() {
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public String toString() {
        // The access token is left out of logs.
        return "ThirdPartyUser{openId=" + openId + ", nick=" + nick + ", sex=" + sex + "}";
    }
}
