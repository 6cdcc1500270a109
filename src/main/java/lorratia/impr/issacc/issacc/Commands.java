package lorratia.impr.issacc.issacc;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
    static ISSAcc plugin = ISSAcc.getPlugin(ISSAcc.class);

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player) {
            // Only the nick is bound as a parameter; the table name comes from plugin.table
            // and is spliced into the SQL text. Closing the statement closes its result set too.
            try (PreparedStatement statement = plugin.getConnection().prepareStatement("SELECT * FROM " + plugin.table + " WHERE nick=?")) {
                statement.setString(1, sender.getName());
                ResultSet results = statement.executeQuery();
                // If the sender has no row, getInt below throws SQLException, which is only
                // logged, so the sender gets no reply.
                results.next();
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&2&lISSAcc &8&l» &7Twój pin to: &3" + results.getInt("pin")));
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else sender.sendMessage("[ISSAcc] Ta komenda nie jest dostepna z poziomu konsoli!");
        // Always true, so Bukkit never shows the command's usage text.
        return true;
    }
}
