/*
 * Turns JSON message text into objects. parseMsg maps it generically with Gson. parseDiaLogBean
 * builds a DialogBean by hand from a "direction" string, optional "titleDict" and "msgDict"
 * objects and a "buttons" array. The private getters read one key and return a fallback (null, -1
 * or false) when the key is missing, JSON null or of the wrong type, so an absent field never
 * aborts parsing. Only unparseable text or a button entry that is not an object makes
 * parseDiaLogBean return null.
 */
package com.telbevik.supplier.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.telbevik.supplier.bean.DialogBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MsgParseUtil {

    public static <T> T parseMsg(String realMessage, Class<T> clazz) {
        // Null or empty input returns null without calling Gson; otherwise Gson's parse exceptions
        // propagate to the caller.
        if (!TextUtils.isEmpty(realMessage)) {
            Gson gson = new Gson();
            return gson.fromJson(realMessage, clazz);
        } else {
            return null;
        }
    }

    public static DialogBean parseDiaLogBean(String realMessage) {
        DialogBean dialogBean = null;
        try {
            JSONObject all = new JSONObject(realMessage);
            dialogBean = new DialogBean();
            dialogBean.setDirection(getString(all, "direction"));
            JSONObject titleDict = getObject(all, "titleDict");
            if (titleDict != null) {
                DialogBean.TitleDictBean title = new DialogBean.TitleDictBean();
                title.setTitle(getString(titleDict, "title"));
                // fontSize and numberOfLines come back as -1 when absent or not numeric.
                title.setFontSize(getInt(titleDict, "fontSize"));
                title.setColor(getString(titleDict, "color"));
                // "bold" may be a number or a boolean. getInt yields -1 for true/false, so the
                // value is then read as a boolean. A number 1 means bold, and any other number (0,
                // 2) means not bold. A missing key ends as false.
                int bold = getInt(titleDict, "bold");
                if (bold == -1) {
                    title.setBold(getBoolean(titleDict, "bold"));
                } else if (bold == 1) {
                    title.setBold(true);
                } else {
                    title.setBold(false);
                }
                title.setTextAlign(getString(titleDict, "textAlign"));
                title.setNumberOfLines(getInt(titleDict, "numberOfLines"));
                dialogBean.setTitleDict(title);
            }

            JSONObject msgDict = getObject(all, "msgDict");
            if (msgDict != null) {
                DialogBean.MsgDictBean msg = new DialogBean.MsgDictBean();
                msg.setMsg(getString(msgDict, "msg"));
                msg.setFontSize(getInt(msgDict, "fontSize"));
                msg.setColor(getString(msgDict, "color"));
                // Here bold is read only as a boolean, so a numeric 1 yields false, unlike the
                // title and buttons.
                msg.setBold(getBoolean(msgDict, "bold"));
                msg.setTextAlign(getString(msgDict, "textAlign"));
                msg.setNumberOfLines(getInt(msgDict, "numberOfLines"));
                dialogBean.setMsgDict(msg);
            }


            JSONArray buttons = getArray(all, "buttons");

            // A missing or empty array leaves the bean's buttons unset rather than setting an
            // empty list.
            if (buttons != null && buttons.length() > 0) {
                List<DialogBean.ButtonsBean> buttonsBeanList = new ArrayList<>();
                for (int i = 0; i < buttons.length(); i++) {
                    // getJSONObject throws if an entry is not an object; the catch below then
                    // discards the whole bean and returns null.
                    JSONObject button = buttons.getJSONObject(i);
                    DialogBean.ButtonsBean buttonsBean = new DialogBean.ButtonsBean();
                    buttonsBean.setName(getString(button, "name"));
                    // The button colour is read from "textColor", while the title and message
                    // dicts use "color".
                    buttonsBean.setColor(getString(button, "textColor"));
                    buttonsBean.setFontSize(getInt(button, "fontSize"));
                    int btBold = getInt(button, "bold");
                    if (btBold == -1) {
                        buttonsBean.setBold(getBoolean(button, "bold"));
                    } else if (btBold == 1) {
                        buttonsBean.setBold(true);
                    } else {
                        buttonsBean.setBold(false);
                    }
                    buttonsBean.setKey(getString(button, "key"));
                    buttonsBeanList.add(buttonsBean);
                }
                dialogBean.setButtons(buttonsBeanList);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return dialogBean;
    }

    /**
     * isNull is true for both a missing key and an explicit JSON null; any type mismatch thrown by
     * the getter is swallowed and the fallback returned.
     */
    private static JSONObject getObject(JSONObject json, String key) {
        try {
            if (json != null && !json.isNull(key)) {
                return json.getJSONObject(key);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static String getString(JSONObject json, String key) {
        try {
            if (json != null && !json.isNull(key)) {
                return json.getString(key);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static int getInt(JSONObject json, String key) {
        try {
            if (json != null && !json.isNull(key)) {
                return json.getInt(key);
            }
        } catch (Exception ignored) {

        }
        // -1 doubles as the "absent" marker, so a real -1 in the JSON cannot be told apart from a
        // missing key.
        return -1;
    }

    private static boolean getBoolean(JSONObject json, String key) {
        try {
            if (json != null && !json.isNull(key)) {
                return json.getBoolean(key);
            }
        } catch (Exception ignored) {
        }
        // A missing key and a value that is not a boolean or a "true"/"false" string both give
        // false.
        return false;
    }

    private static JSONArray getArray(JSONObject json, String key) {
        try {
            if (json != null && !json.isNull(key)) {
                return json.getJSONArray(key);
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
