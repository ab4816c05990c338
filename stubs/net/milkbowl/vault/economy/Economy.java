// Stand-in for Vault's API: the economy that another plugin provides through Vault.
package net.milkbowl.vault.economy;

public interface Economy {
	double getBalance(String playerName);

	EconomyResponse withdrawPlayer(String playerName, double amount);
}
