/*
 * Cancels block breaking for any player holding BlockWarnerMZ.BreakEvent and gives smoke, a sound
 * and a chat message as feedback; other players are untouched.
 */
package mz.ludgart.BlockWarnerMZ;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockWarnerMZBreakEvent implements Listener {
	
	public BlockWarnerMZBreakEvent(BlockWarnerMZ plugin) {
		}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
	      Player p = event.getPlayer();
	      // Holding this permission means the player is blocked from breaking
	      if (p.hasPermission("BlockWarnerMZ.BreakEvent")){
		      // Played through the world, not the player, so nearby players also see the smoke,
		      // unlike the other listeners, which use Player.playEffect.
		      p.getWorld().playEffect(p.getLocation(), Effect.SMOKE, 2);
		      p.getWorld().playSound(p.getLocation(), Sound.BAT_HURT, 3, 3);
		      p.sendMessage(ChatColor.DARK_RED+"You can not do that!");
		      // Cancelling keeps the block in place; the effects above still play.
		      event.setCancelled(true);
		      return;
		   }
	    }

	}
