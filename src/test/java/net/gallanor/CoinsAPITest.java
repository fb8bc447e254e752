/*
 * Runs the plugin end to end on the stub server. run feeds lines to Bukkit.main through System.in
 * and returns everything printed to the captured System.out. start boots once with an empty
 * password, which writes the settings file and joins Tom. Each test then deletes Tom's row, so
 * balances start with no account.
 */
package net.gallanor;

import net.gallanor.utils.API_SQLCoins;

import org.bukkit.Bukkit;
import org.junit.*;

import java.io.*;
import java.util.*;

import static org.junit.Assert.*;

public class CoinsAPITest {
    private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Matches the stub Player's UUID for the name Tom, which is also built with nameUUIDFromBytes.
     */
    private static final String tom = UUID.nameUUIDFromBytes("Tom".getBytes()).toString();

    private static String run(String lines) throws Exception {
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        out.reset();
        // Each call starts a fresh main, re-enabling the plugin, and returns once the input lines
        // run out.
        Bukkit.main(null);
        return out.toString("UTF-8");
    }

    @BeforeClass
    public static void start() throws Exception {
        CoinsAPI.password = "";
        System.setOut(new PrintStream(out, true, "UTF-8"));
        run("join Tom");
    }

    @Before
    public void deleteTom(){
        CoinsAPI.mysql.update("DELETE FROM Coins WHERE UUID = '" + tom + "'");
    }

    @Test
    public void startWritesSettings() throws Exception {
        assertTrue(new Scanner(new File("plugins/CoinsAPI/mysql.yml")).nextLine().contains("host: localhost, database: coinsapi, user: root, password: ''"));
    }

    @Test
    public void joinCreatesOneAccount() throws Exception {
        run("join Tom\njoin Tom");
        // A row comes back only if exactly one row exists for Tom and it holds 0 coins.
        assertTrue(CoinsAPI.mysql.query("SELECT 1 FROM Coins WHERE UUID = '" + tom + "' HAVING COUNT(*) = 1 AND SUM(coins) = 0").next());
    }

    @Test
    public void addCoins() throws Exception {
        String said = run("/addcoins Tom 30\n/addcoins Tom zehn\n/addcoins Max 5\n/addcoins");
        assertTrue(said.matches("(?s).*nicht gefunden.*§ahinzugefügt[^/]*\"zehn\".*existiert nicht.*Nutze.*"));
        assertEquals(30, API_SQLCoins.getCoins(tom));
    }

    @Test
    public void removeCoinsNeverBelowZero() throws Exception {
        assertFalse(run("/addcoins Tom 30\n/removecoins Tom 10").contains("<"));
        assertEquals(20, API_SQLCoins.getCoins(tom));
        // Removing 99 from 20 is expected to stop at 0, not go to -79.
        run("/removecoins Tom 99");
        assertEquals(0, API_SQLCoins.getCoins(tom));
    }

    @Test
    public void coinsOnlyForPlayersThenStop() throws Exception {
        assertTrue(run("/addcoins Tom 30\nTom /coins\n/coins").matches("(?s).*\\[Tom] .*Du hast §630.*\\[console] .*Nur Spieler.*Vandor.*"));
    }
}
