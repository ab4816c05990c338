// Stand-in for Vault's API: the permission service (the plugin only holds it).
package net.milkbowl.vault.permission;

public abstract class Permission {
}
