// Stand-in for the Easemob UI kit's DemoDBManager (not served): the contact and group-member tables,
// kept in memory. EMContactManager.acceptInvitation and EMGroupManager.acceptApplication save into them,
// as the kit's listeners do.
package com.easemob.chatuidemo.db;

import com.easemob.chatuidemo.domain.User;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;

public class DemoDBManager {
    private static final DemoDBManager instance = new DemoDBManager();

    private final Map<String, User> contacts = new LinkedHashMap<String, User>();
    private final Map<String, User> groupContacts = new LinkedHashMap<String, User>();

    public static DemoDBManager getInstance() {
        return instance;
    }

    public synchronized void saveContact(User user) {
        contacts.put(user.getUsername(), user);
    }

    public synchronized void saveGroupContact(User user) {
        groupContacts.put(user.getUsername(), user);
    }

    /** The contacts by username whose column holds value; a null column gives them all. */
    public synchronized Map<String, User> getContactList(String column, String value) {
        return select(contacts, column, value);
    }

    /** The members of the user's groups by username whose column holds value; a null column gives them all. */
    public synchronized Map<String, User> getGroupContactList(String column, String value) {
        return select(groupContacts, column, value);
    }

    // Easemob ids ignore case, and so does the comparison.
    private static Map<String, User> select(Map<String, User> table, String column, String value) {
        Map<String, User> rows = new LinkedHashMap<String, User>();
        for (User user : table.values()) {
            JsonElement cell = column == null ? null : new Gson().toJsonTree(user).getAsJsonObject().get(column);
            if (column == null || (cell != null && cell.getAsString().equalsIgnoreCase(value))) {
                rows.put(user.getUsername(), user);
            }
        }
        return rows;
    }
}
