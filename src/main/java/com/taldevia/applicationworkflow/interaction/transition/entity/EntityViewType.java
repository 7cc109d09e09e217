/*
 * Enumerates the kinds of entity view and turns a view kind plus entity names into display labels
 * and dotted view identifiers. The build methods dispatch on the constant to one helper per kind;
 * identifier helpers lowercase their inputs and join them under a view prefix, while label helpers
 * concatenate English text. Entity transitions use these identifiers as both their name and
 * destination.
 */
package com.taldevia.applicationworkflow.interaction.transition.entity;

import com.taldevia.util.string.StringUtil;

public enum EntityViewType {
    LIST, CREATE, DELETE, DISPLAY, FILEDETAIL, EDIT;

    /**
     * LIST is the only case that uses the plural label, and FILEDETAIL ignores the label entirely;
     * CREATE with Order gives Add a Order. A null type fails in the switch with
     * NullPointerException before the default branch.
     */
    public static String buildLabel(EntityViewType aTransitionType, String anEntityLabel, String anEntityPluralLabel)
            throws Exception {
        switch (aTransitionType) {
        case CREATE: {
            return createLabel(anEntityLabel);
        }
        case DELETE: {
            return deleteLabel(anEntityLabel);
        }
        case DISPLAY: {
            return displayLabel(anEntityLabel);
        }
        case FILEDETAIL: {
            return fileDataDetailLabel(anEntityLabel);
        }
        case EDIT: {
            return editLabel(anEntityLabel);
        }
        case LIST: {
            return listLabel(anEntityPluralLabel);
        }
        default: {
            throw new Exception("Unhandled transition type(" + StringUtil.formatAsString(aTransitionType) + ")");
        }
        }
    }

    /**
     * Each of the six constants has a case here, so no current constant reaches the default
     * branch. EDIT with Order gives view.order.edit, and FILEDETAIL gives
     * view.order.display.filedatadetails.
     */
    public static String buildIdentifier(EntityViewType aTransitionType, String anEntityName) throws Exception {
        switch (aTransitionType) {
        case CREATE: {
            return create(anEntityName);
        }
        case DELETE: {
            return delete(anEntityName);
        }
        case DISPLAY: {
            return display(anEntityName);
        }
        case FILEDETAIL: {
            return fileDataDetail(anEntityName);
        }
        case EDIT: {
            return edit(anEntityName);
        }
        case LIST: {
            return list(anEntityName);
        }
        default: {
            throw new Exception("Unhandled transition type(" + StringUtil.formatAsString(aTransitionType) + ")");
        }
        }
    }
    
    /**
     * Only CREATE and LIST are supported; every other kind throws. The field name sits between
     * entity and action, so LIST with Order and Lines gives view.order.lines.list.
     */
    public static String buildIdentifierWithFieldName(EntityViewType aTransitionType, String anEntityName,String aChildFieldName) throws Exception {
        switch (aTransitionType) {
        case CREATE: {
            return createWithFieldName(anEntityName,aChildFieldName);
        }
        case LIST: {
            return childList(anEntityName,aChildFieldName);
        }
        default: {
            throw new Exception("Unhandled transition type(" + StringUtil.formatAsString(aTransitionType) + ")");
        }
        }
    }

    /**
     * Identifier helpers call toLowerCase on their arguments, so a null entity or field name
     * throws NullPointerException.
     */
    public static String delete(String anEntityName) {
        return "view." + anEntityName.toLowerCase() + '.' + DELETE.name().toLowerCase();
    }

    public static String childList(String anEntityName,String aChildFieldName) {
        return "view." + anEntityName.toLowerCase() + '.' + aChildFieldName.toLowerCase()+'.'+LIST.name().toLowerCase();
    }

    public static String list(String anEntityName) {
        return "view." + anEntityName.toLowerCase() + '.' + LIST.name().toLowerCase();
    }

    public static String create(String anEntityName) {
        return "view." + anEntityName.toLowerCase() + '.' + CREATE.name().toLowerCase();
    }

    public static String createWithFieldName(String anEntityName,String aChildFieldName) {
        return "view." + anEntityName.toLowerCase() + '.' + aChildFieldName.toLowerCase()+'.'+CREATE.name().toLowerCase();
    }

    public static String edit(String anEntityName) {
        return "view." + anEntityName.toLowerCase() + '.' + EDIT.name().toLowerCase();
    }

    public static String display(String anEntityName) {
        return "view." + anEntityName.toLowerCase() + '.' + DISPLAY.name().toLowerCase();
    }

    /**
     * Built from the DISPLAY constant rather than FILEDETAIL, so the result extends the display
     * identifier with a filedatadetails suffix.
     */
    public static String fileDataDetail(String anEntityName) {
        return "view." + anEntityName.toLowerCase() + '.' + DISPLAY.name().toLowerCase() + ".filedatadetails";
    }

    // Labels
    public static String deleteLabel(String anEntityName) {
        return "Delete this " + anEntityName;
    }

    /**
     * Returns its argument unchanged; buildLabel passes the plural label here.
     */
    public static String listLabel(String anEntityName) {
        return anEntityName;
    }

    public static String createLabel(String anEntityName) {
        return "Add a " + anEntityName;
    }

    public static String editLabel(String anEntityName) {
        return "Edit this " + anEntityName;
    }

    public static String displayLabel(String anEntityName) {
        return "Details of this " + anEntityName;
    }

    /**
     * Ignores its argument and always returns the same fixed text.
     */
    public static String fileDataDetailLabel(String anEntityName) {
        return "Details";
    }
}
