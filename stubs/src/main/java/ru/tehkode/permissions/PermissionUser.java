// Stand-in for the PermissionsEx plugin; no registry serves it.
package ru.tehkode.permissions;

import java.util.*;

import standin.Server;

public class PermissionUser {
	private final Object groups;

	public PermissionUser(String name) {
		Object found = Server.current.permissions.find("users." + name + ".group");
		groups = found instanceof List && !((List<?>) found).isEmpty() ? found : Arrays.asList("default");
	}

	public boolean inGroup(String groupName) {
		// Real PermissionsEx also counts inherited groups here.
		return ((List<?>) groups).contains(groupName);
	}
}
