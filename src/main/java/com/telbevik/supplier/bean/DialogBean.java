/*
 * Holds dialog content as nested holders: a title, a message and an ordered button list.
 * AlertDialogUtil.show reads it, skipping a null title or message, and maps the first three
 * buttons in order to positive, negative and neutral. PermissionBean is an immutable
 * name-and-purpose pair that getPermissionDialogBean joins into the message.
 */
package com.telbevik.supplier.bean;

import java.util.List;

/**
 * 弹窗内容：标题、正文与按钮
 */
public class DialogBean {

    /**
     * Null means the dialog shows no title; a null msgDict likewise means no message.
     */
    private TitleDictBean titleDict;
    private MsgDictBean msgDict;
    /**
     * List order decides button placement; entries past the third are not shown.
     */
    private List<ButtonsBean> buttons;

    public TitleDictBean getTitleDict() {
        return titleDict;
    }

    public void setTitleDict(TitleDictBean titleDict) {
        this.titleDict = titleDict;
    }

    public MsgDictBean getMsgDict() {
        return msgDict;
    }

    public void setMsgDict(MsgDictBean msgDict) {
        this.msgDict = msgDict;
    }

    public List<ButtonsBean> getButtons() {
        return buttons;
    }

    public void setButtons(List<ButtonsBean> buttons) {
        this.buttons = buttons;
    }

    public static class TitleDictBean {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class MsgDictBean {
        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    public static class ButtonsBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /** 申请权限前向用户说明的一项权限：名称与用途 */
    public static class PermissionBean {
        /**
         * Final and set only in the constructor, so a PermissionBean cannot change after creation.
         */
        private final String title;
        private final String desc;

        public PermissionBean(String title, String desc) {
            this.title = title;
            this.desc = desc;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }
}
