// Stand-in for Bukkit's PlayerChangedWorldEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public interface PlayerChangedWorldEvent {

	Player getPlayer();
}
