/*
 * Turns the "name" field of a JSON object into commands: the string is split on semicolons, each
 * piece is mapped to an ActionType, pieces mapping to None are skipped, and the rest carry the
 * quoted arguments found between their parentheses. handle then acts on one parsed command, saving
 * a key and value in the client's tid store when its arguments are exactly 'tid', a key and a
 * value.
 */
package com.alipay.sdk.protocol;

import cashier.sdk.core.config.ConfigStore;
import cashier.sdk.core.tid.TidStore;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProtocolCommand {

    // 命令枚举
    private ActionType actionType;

    // 命令参数
    private String[] params;

    public ProtocolCommand(String _actionName, ActionType _actionType) {
        this.actionType = _actionType;
    }

    /**
     * 将JSONObject中name字段的命令字符串解析为ProtocolCommand列表
     */
    public static List<ProtocolCommand> parse(JSONObject jsonObject) {
        List<ProtocolCommand> protocolCommandList = new ArrayList<ProtocolCommand>();

        if (jsonObject == null) {
            return protocolCommandList;
        }

        // A missing or empty name gives "", which splitCommands turns into null, so the result is
        // an empty list.
        String command = jsonObject.optString("name", "");
        String[] commandSet = splitCommands(command);
        if (commandSet == null) {
            return protocolCommandList;
        }
        for (int i = 0, size = commandSet.length; i < size; ++i) {
            final ActionType actionType = ActionType.fromName(commandSet[i]);


            if (actionType == ActionType.None) {
                continue;
            }

            ProtocolCommand protocolCommand = new ProtocolCommand(commandSet[i], actionType);
            // This is null when the piece has no '(' before a later ')'.
            protocolCommand.params = parseParams(commandSet[i]);

            protocolCommandList.add(protocolCommand);
        }

        return protocolCommandList;
    }

    // 处理tid命令：参数为 ('tid', key, value) 时保存tid
    public static void handle(ProtocolCommand command) {
        String[] params = command.getParams();

        // For a command written as name('tid','abc','123') the arguments are tid, abc and 123, so
        // abc is stored with value 123; any other count does nothing.
        if (params.length != 3) {
            return;
        }

        if (TextUtils.equals("tid", params[0])) {
            TidStore tidStore = TidStore.getInstance(ConfigStore.getInstance().getClientId());

            if (!TextUtils.isEmpty(params[1]) && !TextUtils.isEmpty(params[2])) {
                tidStore.put(params[1], params[2]);
            }
        }
    }

    private static String[] parseParams(String command) {
        List<String> params = new ArrayList<String>();

        int begin = command.indexOf('(');
        int end = command.lastIndexOf(')');

        // The span runs from the first '(' to the last ')', so nested parentheses stay inside the
        // arguments.
        if (begin == -1 || end == -1 || end <= begin) {
            return null;
        }

        String rawParams = command.substring(begin + 1, end);
        // Splitting on quote, comma, quote with optional spaces keeps commas inside an argument:
        // "'a', 'b,c'" gives "'a" and "b,c'". The -1 limit keeps trailing empty arguments.
        String[] split = rawParams.split("' *, *'", -1);

        for (String param : split) {
            // Every single and double quote is then removed, including any inside the argument, so
            // the example above yields a and b,c.
            param = param.trim().replaceAll("'", "").replaceAll("\"", "");

            params.add(param);
        }

        return params.toArray(new String[0]);
    }

    private static String[] splitCommands(String command) {
        // The default split drops trailing empty strings, so "a;b;" gives just a and b.
        return !TextUtils.isEmpty(command) ? command.split(";") : null;
    }

    /**
     * @return 返回actionType
     */
    public ActionType getActionType() {
        return actionType;
    }

    public String[] getParams() {
        return params;
    }

}
