// Stand-in for Vault's API: the chat service (the plugin only holds it).
package net.milkbowl.vault.chat;

public abstract class Chat {
}
