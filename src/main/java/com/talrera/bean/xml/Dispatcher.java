/*
 * Root binding for the dispatcher XML document, each field mapping one child element named after
 * the field, for example dollroom.
 */
package com.talrera.bean.xml;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Non-strict root with every child optional, so a document carrying only some sections still reads
 * and each absent section stays null.
 */
@Root(name = "dispatcher", strict = false)
public class Dispatcher implements Serializable {

    @Element(required = false)
    public Version version;

    @Element(required = false)
    public Charge charge;

    @Element(required = false)
    public Dollcharge dollcharge;

    @Element(required = false)
    public Imserver imserver;

    @Element(required = false)
    public Giftserver giftserver;

    @Element(required = false)
    public DownloadurlEx downloadurlEx;

    @Element(required = false)
    public UploadurlEx uploadurlEx;

    @Element(required = false)
    public Pocserver pocserver;

    @Element(required = false)
    public Mediaserver mediaserver;

    @Element(required = false)
    public PhpApi phpApi;

    @Element(required = false)
    public DollRoom dollroom;

    @Element(required = false)
    public Maintain maintain;

}
