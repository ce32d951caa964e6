package com.talrera.util;

import java.io.Serializable;
import java.util.List;

/**
 * What a web page asks to share (the JSON handed to the "client" bridge): texts, link, pictures,
 * the platforms to offer and mini-program data.
 */
public class WebShareParam implements Serializable {

    private String title;
    private String content;
    private String text;
    private String linkurl;
    private String picurl;
    /** Comma-separated platform list, or a picture-share marker, as the page sends it. */
    private String isPic;
    private String rmb;
    private boolean closeWeb;
    private int shareType;
    private String miniProgramPath;
    private String miniProgramPicurl;
    private List<String> sharelist;
    private String personCount;
    private String imageUrl;
    private String awardNumber;
    private String taskId;
    private String newcomerPic;
    private String inviteType;
    private int layoutType;

    public WebShareParam() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getIsPic() {
        return isPic;
    }

    public void setIsPic(String isPic) {
        this.isPic = isPic;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public boolean isCloseWeb() {
        return closeWeb;
    }

    public void setCloseWeb(boolean closeWeb) {
        this.closeWeb = closeWeb;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getMiniProgramPath() {
        return miniProgramPath;
    }

    public void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    public String getMiniProgramPicurl() {
        return miniProgramPicurl;
    }

    public void setMiniProgramPicurl(String miniProgramPicurl) {
        this.miniProgramPicurl = miniProgramPicurl;
    }

    public List<String> getSharelist() {
        return sharelist;
    }

    public void setSharelist(List<String> sharelist) {
        this.sharelist = sharelist;
    }

    public String getPersonCount() {
        return personCount;
    }

    public void setPersonCount(String personCount) {
        this.personCount = personCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAwardNumber() {
        return awardNumber;
    }

    public void setAwardNumber(String awardNumber) {
        this.awardNumber = awardNumber;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getNewcomerPic() {
        return newcomerPic;
    }

    public void setNewcomerPic(String newcomerPic) {
        this.newcomerPic = newcomerPic;
    }

    public String getInviteType() {
        return inviteType;
    }

    public void setInviteType(String inviteType) {
        this.inviteType = inviteType;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }
}
