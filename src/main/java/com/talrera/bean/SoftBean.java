/*
 * Holds two display flags. The constructor sets only isShow, so isPlay starts false until setPlay
 * runs. The class is not Serializable.
 */
package com.talrera.bean;

public class SoftBean {

    /**
     * isPlay : false
     * isShow : false
     */

    private boolean isPlay;
    private boolean isShow;

    public SoftBean(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
