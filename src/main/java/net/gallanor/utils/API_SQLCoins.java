/*
 * Keeps each player's coin balance in one row of the Coins table, keyed by UUID string, sending
 * concatenated SQL through CoinsAPI.mysql. Every write first ensures the row exists. coins returns
 * null both for a missing row and for a failed query, so playerExists treats an error as no
 * account.
 */
package net.gallanor.utils;

import net.gallanor.CoinsAPI;

import java.sql.*;

public class API_SQLCoins {

    public static boolean playerExists(String uuid){
        return coins(uuid) != null;
    }

    public static void createPlayer(String uuid){
        if(!playerExists(uuid)){
            CoinsAPI.mysql.update("INSERT INTO Coins(UUID, coins) VALUES ('" + uuid + "', 0)");
        }
    }

    public static int getCoins(String uuid){
        Integer coins = coins(uuid);
        return coins == null ? 0 : coins;
    }

    public static void setCoins(String uuid, int coins){
        createPlayer(uuid);
        CoinsAPI.mysql.update("UPDATE Coins SET coins = " + coins + " WHERE UUID = '" + uuid + "'");
    }

    public static void addCoins(String uuid, int coins){
        createPlayer(uuid);
        CoinsAPI.mysql.update("UPDATE Coins SET coins = coins + " + coins + " WHERE UUID = '" + uuid + "'");
    }

    public static void removeCoins(String uuid, int coins){
        // The change is applied in SQL to the stored value. A balance of 30 minus 10 sends "coins
        // + -10", leaving 20.
        addCoins(uuid, -coins);
    }

    private static Integer coins(String uuid){
        try(ResultSet rs = CoinsAPI.mysql.query("SELECT coins FROM Coins WHERE UUID = '" + uuid + "'")){
            return rs.next() ? rs.getInt("coins") : null;
        }catch(SQLException e){
            e.printStackTrace();
            return null;
        }
    }
}
