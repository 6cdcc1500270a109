/*
 * On each player join, looks up the player's nick in plugin.table and inserts a row with a random
 * six-digit pin when none is found. The join handler calls createPlayer, which runs the existence
 * query and then the insert only if that query returned no row.
 */
package lorratia.impr.issacc.issacc;

import java.security.SecureRandom;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class SQLClass implements Listener {
    static ISSAcc plugin = ISSAcc.getPlugin(ISSAcc.class);

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        createPlayer(e.getPlayer());
    }

    private void createPlayer(Player p) {
        if (!playerExists(p))
            setPlayer(p);
    }

    private boolean playerExists(Player p) {
        try (PreparedStatement statement = plugin.getConnection().prepareStatement("SELECT * FROM " + plugin.table + " WHERE nick=?")) {
            statement.setString(1, p.getName());
            ResultSet results = statement.executeQuery();
            if(results.next())
                return true;
            else return false;
        } catch (SQLException e) {
            e.printStackTrace();
            // A failed query counts as "not found", so createPlayer still goes on to try the
            // insert.
            return false;
        }
    }

    private void setPlayer(Player p) {
        SecureRandom r = new SecureRandom();
        // nextInt(900000) yields 0 to 899999, so adding 100000 gives 100000 to 999999, e.g. 0
        // becomes 100000 and 899999 becomes 999999, always six digits.
        int pin = r.nextInt(900000) + 100000;
        try (PreparedStatement insert = plugin.getConnection().prepareStatement("INSERT INTO " + plugin.table + " (nick, pin) VALUE (?,?)")) {
            insert.setString(1, p.getName());
            insert.setInt(2, pin);
            insert.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
