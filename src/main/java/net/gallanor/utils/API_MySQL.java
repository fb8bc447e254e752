/*
 * Holds one lazily opened JDBC connection to a MySQL database on port 3306, reopened whenever it
 * is missing or closed. update runs a statement and prints any SQL error, while query throws.
 */
package net.gallanor.utils;

import java.sql.*;

public class API_MySQL {
    private final String url, user, password;
    private Connection con;

    public API_MySQL(String host, String database, String user, String password){
        this.url = "jdbc:mysql://" + host + ":3306/" + database;
        this.user = user;
        this.password = password;
    }

    private Statement statement() throws SQLException {
        if(con == null || con.isClosed()){
            con = DriverManager.getConnection(url, user, password);
        }
        return con.createStatement();
    }

    public void update(String qry){
        try(Statement st = statement()){
            st.executeUpdate(qry);
        }catch(SQLException e){
            e.printStackTrace();
        }
    }

    public ResultSet query(String qry) throws SQLException {
        Statement st = statement();
        // Closing the returned ResultSet, as callers do with try-with-resources, then also closes
        // this statement.
        st.closeOnCompletion();
        return st.executeQuery(qry);
    }
}
