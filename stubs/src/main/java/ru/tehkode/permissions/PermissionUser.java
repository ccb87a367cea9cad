// Stand-in for the PermissionsEx plugin; no registry serves it.
package ru.tehkode.permissions;

import java.io.File;
import java.util.*;

import standin.*;

public class PermissionUser {
	private final Object groups;

	public PermissionUser(String name) {
		File file = new File(Server.current.folder, "plugins/PermissionsEx/permissions.yml");
		Object found = new Config(file).find("users." + name + ".group");
		groups = found instanceof List && !((List<?>) found).isEmpty() ? found : Arrays.asList("default");
	}

	public boolean inGroup(String groupName) {
		return ((List<?>) groups).contains(groupName);
	}
}
