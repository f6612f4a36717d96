package com.j256.ormlite.dao;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

/**
 * Data access object used to create, update, delete and query persisted objects of type T with an id of type ID.
 */
public interface Dao<T, ID> extends CloseableIterable<T> {

	/**
	 * Creates a new entry in the database from an object.
	 * 
	 * @return The number of rows modified in the database.
	 */
	public int create(T data) throws SQLException;

	/**
	 * Deletes this data item from the database.
	 * 
	 * @return The number of rows modified in the database.
	 */
	public int delete(T data) throws SQLException;

	/**
	 * Returns the object associated with a particular id value.
	 */
	public T queryForId(ID id) throws SQLException;

	/**
	 * Creates and returns a {@link QueryBuilder} for this class.
	 */
	public QueryBuilder<T, ID> queryBuilder();

	/**
	 * Runs the query and gets a list of results.
	 */
	public List<T> query(PreparedQuery<T> preparedQuery) throws SQLException;

	/**
	 * Updates the row in the database that corresponds to the data parameter.
	 * 
	 * @return The number of rows changed in the database.
	 */
	public int update(T data) throws SQLException;

	/**
	 * Returns an iterator over the results of the query; it has to be closed by the caller.
	 */
	public CloseableIterator<T> iterator(PreparedQuery<T> preparedQuery, int resultFlags) throws SQLException;

	/**
	 * Returns the class of the data for this DAO.
	 */
	public Class<T> getDataClass();
}
