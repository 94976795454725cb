package com.zenmeren.mdf;

import java.util.ArrayList;

/**
 * A link between two tables: the primary-key columns of one match, pair by pair, the foreign-key
 * columns of the other. Rows keep the related objects under the relationship
 * (BaseTableObject.getValue and setValue).
 */
public class TableRelationship {

	private BaseTable foreignKeyTable;
	private BaseTable primaryKeyTable;
	private String name;
	private String inverseName;
	private TableRelationshipType type;
	private CascadeType cascadeType;
	private final ArrayList<DatabaseColumn> primaryKeyColumns = new ArrayList<>();
	final ArrayList<DatabaseColumn> foreignKeyColumns = new ArrayList<>();

	public void setForeignKeyTable(BaseTable foreignKeyTable) {
		this.foreignKeyTable = foreignKeyTable;
	}

	public void setPrimaryKeyTable(BaseTable primaryKeyTable) {
		this.primaryKeyTable = primaryKeyTable;
	}

	BaseTable getPrimaryKeyTable() {
		return primaryKeyTable;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setInverseName(String inverseName) {
		this.inverseName = inverseName;
	}

	public void setType(TableRelationshipType type) {
		this.type = type;
	}

	public void setCascadeType(CascadeType cascadeType) {
		this.cascadeType = cascadeType;
	}

	public void addPrimaryKeyColumn(DatabaseColumn column) {
		primaryKeyColumns.add(column);
	}

	public void addForeignKeyColumn(DatabaseColumn column) {
		foreignKeyColumns.add(column);
	}

	/**
	 * " INNER JOIN other ON pk = fk ..." joining the other table of this relationship to the given one.
	 */
	public String getInnerJoin(BaseTable table) {
		BaseTable other = table == primaryKeyTable ? foreignKeyTable : primaryKeyTable;
		StringBuilder sql = new StringBuilder(" INNER JOIN ").append(other.getSqlTableName()).append(" ON ");
		for (int i = 0; i < primaryKeyColumns.size(); i++) {
			if (i > 0) sql.append(" AND ");
			sql.append(primaryKeyColumns.get(i).getQualifiedSqlName()).append(" = ")
					.append(foreignKeyColumns.get(i).getQualifiedSqlName());
		}
		return sql.toString();
	}
}
