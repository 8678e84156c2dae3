package com.taldevex.parse;

import com.taldevex.command.Command;
import com.taldevex.compile.CompileContext;
import com.taldevex.dbexcp.dbexcpException;
import com.taldevex.def.SchemaObjectName;
import com.taldevex.bexp.EqualityPredicate;
import com.taldevex.collxn.collxnVector;
import com.taldevex.def.ColumnName;
import com.taldevex.dt.DataType;
import com.taldevex.dt.IntegerType;
import com.taldevex.exp.ColumnExpr;
import com.taldevex.exp.ExprUtil;
import com.taldevex.exp.ListExpr;
import com.taldevex.exp.ParamExpr;
import com.taldevex.exp.ValueExpr;
import com.taldevex.qexp.FromItem;
import com.taldevex.qexp.GroupByClause;
import com.taldevex.qexp.QueryExpr;
import com.taldevex.qexp.QuerySpec;
import com.taldevex.qexp.SelectList;
import com.taldevex.ref.TableRef;
import com.taldevex.util.utilSQL;
import com.taldevex.session.sessionManager;

/**
 * Root of the statement parsers: the token helpers over the compile context's tokens, the name
 * parsing, and the expression and query grammar.
 */
public abstract class parseDMLDQL implements parseInterface
{
    protected CompileContext context;

    public void setContext(CompileContext context)
    {
	this.context = context;
    }

    /** Registers the statement's command with the compile context. */
    public void setCommand(Command command) throws dbexcpException
    {
	context.setCommand(command);
    }

    /** The current (not yet consumed) token; at the end of the text its text is a single space. */
    public parseToken getToken() throws dbexcpException
    {
	return context.getToken(context.getPosition());
    }

    /** Consumes the current token and returns it. */
    public parseToken nextToken() throws dbexcpException
    {
	parseToken token = getToken();
	if (token.getType() != parseToken.END)
	    context.setPosition(context.getPosition() + 1);
	return token;
    }

    /** Consumes the current token when it has the given id. */
    public boolean acceptToken(int id) throws dbexcpException
    {
	if (getToken().getType() != id)
	    return false;
	nextToken();
	return true;
    }

    /** Consumes the current token, which must have the given id, or gives 10019 with its text. */
    public void expectToken(int id) throws dbexcpException
    {
	if (!acceptToken(id))
	    raiseError(10019);
    }

    public parseSavePoint savePosition() throws dbexcpException
    {
	return new parseSavePoint(context.getPosition());
    }

    public void restorePosition(parseSavePoint savePoint) throws dbexcpException
    {
	context.setPosition(savePoint.position);
    }

    /** Text of the current token. */
    public String getTokenText() throws dbexcpException
    {
	return getToken().getStringValue();
    }

    /** Raises the error with the current token's text as its argument. */
    public void raiseError(int code) throws dbexcpException
    {
	throw new dbexcpException(code, new Object[] { getTokenText() });
    }

    /** Consumes an identifier, quoted or not, or gives 10019. */
    public parseToken parseIdentifier() throws dbexcpException
    {
	int type = getToken().getType();
	if (type != parseToken.IDENTIFIER && type != parseToken.QUOTED_IDENTIFIER)
	    raiseError(10019);
	return nextToken();
    }

    /** [schema.]name; an unqualified name takes the schema named as the session's user. */
    public SchemaObjectName parseSchemaObjectName() throws dbexcpException
    {
	parseToken first = parseIdentifier();
	SchemaObjectName name;
	if (acceptToken(parseToken.PERIOD))
	{
	    name = new SchemaObjectName(first);
	    name.setObjectName(parseIdentifier());
	}
	else
	{
	    name = new SchemaObjectName(new parseToken(sessionManager.getCurrentSession().getUserName()));
	    name.setObjectName(first);
	}
	return name;
    }

    // ---- value expressions and queries

    /** The query spec being parsed, which owns the column references and subqueries met; null outside one. */
    private QuerySpec parsingSpec;

    /** A value expression: ORs of ANDs of [NOT] comparisons of sums of products of primaries. */
    public ValueExpr parseExpression() throws dbexcpException
    {
	ValueExpr left = parseAnd();
	while (acceptToken(parseToken.OR))
	    left = operator("OR", left, parseAnd());
	return left;
    }

    private ValueExpr parseAnd() throws dbexcpException
    {
	ValueExpr left = parseNot();
	while (acceptToken(parseToken.AND))
	    left = operator("AND", left, parseNot());
	return left;
    }

    /** [NOT] a sum, or a comparison of two sums; = gives an EqualityPredicate. */
    private ValueExpr parseNot() throws dbexcpException
    {
	if (acceptToken(parseToken.NOT))
	    return operator("NOT", parseNot(), null);
	ValueExpr left = parseSum();
	int type = getToken().getType();
	if (type == parseToken.EQUALS)
	{
	    nextToken();
	    ExprUtil equality = new EqualityPredicate();
	    equality.addOperand(left);
	    equality.addOperand(parseSum());
	    return equality;
	}
	if (type == parseToken.LESS || type == parseToken.GREATER
	    || (type >= parseToken.NOT_EQUALS && type <= parseToken.GREATER_EQUALS))
	    return operator(nextToken().getStringValue(), left, parseSum());
	return left;
    }

    private ValueExpr parseSum() throws dbexcpException
    {
	ValueExpr left = parseProduct();
	while (getToken().getType() == parseToken.PLUS || getToken().getType() == parseToken.MINUS)
	    left = operator(nextToken().getStringValue(), left, parseProduct());
	return left;
    }

    private ValueExpr parseProduct() throws dbexcpException
    {
	ValueExpr left = parsePrimary();
	while (getToken().getType() == parseToken.ASTERISK || getToken().getType() == parseToken.SLASH)
	    left = operator(nextToken().getStringValue(), left, parsePrimary());
	return left;
    }

    private static ExprUtil operator(String operator, ValueExpr left, ValueExpr right) throws dbexcpException
    {
	ExprUtil expr = new ExprUtil(operator, false);
	expr.addOperand(left);
	if (right != null)
	    expr.addOperand(right);
	return expr;
    }

    /**
     * A number, a string, an aggregate (COUNT(*) or f([DISTINCT] value)), EXISTS (query), a
     * column [qualifier.]name, or a parenthesised query (a ListExpr holding it) or value.
     */
    private ValueExpr parsePrimary() throws dbexcpException
    {
	parseToken token = getToken();
	int type = token.getType();
	String text = token.getStringValue();
	if (type == parseToken.NUMBER)
	{
	    nextToken();
	    int point = text.indexOf('.');
	    if (point < 0 && text.length() < 10)
		return new ParamExpr(new IntegerType(Integer.parseInt(text)), text);
	    return new ParamExpr(new DataType(DataType.LITERAL, utilSQL.DECIMAL, text.length() - (point < 0 ? 0 : 1),
					      point < 0 ? 0 : text.length() - point - 1), text);
	}
	if (type == parseToken.STRING)
	{
	    nextToken();
	    return new ParamExpr(new DataType(DataType.LITERAL, utilSQL.VARCHAR, text.length(), 0), text);
	}
	if (type >= parseToken.COUNT && type <= parseToken.AVG)
	{
	    nextToken();
	    expectToken(parseToken.LEFT_PAREN);
	    ExprUtil aggregate = new ExprUtil(text, true);
	    if (type != parseToken.COUNT || !acceptToken(parseToken.ASTERISK))
	    {
		aggregate.setDistinct(acceptToken(parseToken.DISTINCT));
		aggregate.addOperand(parseExpression());
	    }
	    expectToken(parseToken.RIGHT_PAREN);
	    return aggregate;
	}
	if (type == parseToken.IDENTIFIER && text.equals("EXISTS")
	    && context.getToken(context.getPosition() + 1).getType() == parseToken.LEFT_PAREN)
	{
	    nextToken();
	    nextToken();
	    QueryExpr query = parseQueryExpr();
	    query.setExistsSubquery(true);
	    expectToken(parseToken.RIGHT_PAREN);
	    return operator("EXISTS", new ListExpr(query), null);
	}
	if (acceptToken(parseToken.LEFT_PAREN))
	{
	    ValueExpr expr = getToken().getType() == parseToken.SELECT ? new ListExpr(parseQueryExpr())
		: parseExpression();
	    expectToken(parseToken.RIGHT_PAREN);
	    return expr;
	}
	parseToken name = parseIdentifier();
	parseToken qualifier = null;
	if (acceptToken(parseToken.PERIOD))
	{
	    qualifier = name;
	    name = parseIdentifier();
	}
	ColumnExpr column = new ColumnExpr(new ColumnName(qualifier, name));
	if (parsingSpec != null)
	    parsingSpec.getColumnList().add(column);
	else
	    context.getStatementInfo().getColumnRefs().addElement(column);
	return column;
    }

    /**
     * A query expression: query specs joined by UNION [ALL], then ORDER BY items (a value or a
     * column ordinal, ASC or DESC), whose list and columns the first spec holds. Nested in a spec,
     * it is one of the spec's subqueries.
     */
    protected QueryExpr parseQueryExpr() throws dbexcpException
    {
	QuerySpec outer = parsingSpec;
	QueryExpr query = new QueryExpr(context, outer);
	if (outer != null)
	    outer.addSubquery(query);
	query.addQuerySpec(parseQuerySpec(query), false);
	while (acceptToken(parseToken.UNION))
	{
	    boolean distinct = !acceptToken(parseToken.ALL);
	    query.addQuerySpec(parseQuerySpec(query), distinct);
	}
	if (acceptToken(parseToken.ORDER))
	{
	    expectToken(parseToken.BY);
	    parsingSpec = query.getQuerySpec(0);
	    SelectList order = new SelectList(query, false);
	    do
	    {
		parseToken start = getToken();
		ValueExpr item = parseExpression();
		order.addItem(item, start, acceptToken(parseToken.ASC) || !acceptToken(parseToken.DESC));
	    }
	    while (acceptToken(parseToken.COMMA));
	    query.getQuerySpec(0).setSelectList(order);
	}
	parsingSpec = outer;
	return query;
    }

    /**
     * SELECT [DISTINCT | ALL] {* | qualifier.* | value [[AS] alias]}, ... FROM ... [WHERE ...]
     * [GROUP BY ... [HAVING ...]]; a * is kept as a column named by its token, which resolution
     * replaces by the columns it stands for.
     */
    private QuerySpec parseQuerySpec(QueryExpr query) throws dbexcpException
    {
	expectToken(parseToken.SELECT);
	boolean distinct = acceptToken(parseToken.DISTINCT);
	if (!distinct)
	    acceptToken(parseToken.ALL);
	QuerySpec spec = new QuerySpec(query, distinct);
	parsingSpec = spec;
	do
	{
	    int at = context.getPosition();
	    boolean qualified = isIdentifier() && context.getToken(at + 1).getType() == parseToken.PERIOD
		&& context.getToken(at + 2).getType() == parseToken.ASTERISK;
	    if (qualified || getToken().getType() == parseToken.ASTERISK)
	    {
		parseToken qualifier = qualified ? nextToken() : null;
		acceptToken(parseToken.PERIOD);
		spec.addColumn(new ColumnExpr(new ColumnName(qualifier, nextToken())));
		continue;
	    }
	    ValueExpr column = parseExpression();
	    if (acceptToken(parseToken.AS) || isIdentifier())
		column.setAlias(parseIdentifier().getStringValue());
	    spec.addColumn(column);
	}
	while (acceptToken(parseToken.COMMA));
	expectToken(parseToken.FROM);
	parseFromList(spec);
	if (acceptToken(parseToken.WHERE))
	    spec.setWhere(parseExpression());
	if (acceptToken(parseToken.GROUP))
	{
	    expectToken(parseToken.BY);
	    GroupByClause group = new GroupByClause(spec);
	    do
		group.addExpression(parseExpression());
	    while (acceptToken(parseToken.COMMA));
	    if (acceptToken(parseToken.HAVING))
		group.setHaving(parseExpression());
	    spec.setGroupBy(group);
	}
	return spec;
    }

    /**
     * Tables separated by commas, each starting a join chain: [NATURAL] [INNER | LEFT [OUTER]]
     * JOIN table [ON condition | USING (columns)]. A joined table sees the tables before it in
     * its chain.
     */
    private void parseFromList(QuerySpec spec) throws dbexcpException
    {
	do
	{
	    collxnVector chain = new collxnVector();
	    TableRef table = parseTableRef();
	    spec.addFromItem(new FromItem(table, FromItem.NONE, false, new collxnVector(), null));
	    chain.addElement(table);
	    int type = getToken().getType();
	    while (type == parseToken.NATURAL || type == parseToken.JOIN || type == parseToken.INNER
		   || type == parseToken.LEFT)
	    {
		boolean natural = acceptToken(parseToken.NATURAL);
		int joinType = acceptToken(parseToken.LEFT) ? FromItem.LEFT : FromItem.INNER;
		acceptToken(joinType == FromItem.LEFT ? parseToken.OUTER : parseToken.INNER);
		expectToken(parseToken.JOIN);
		TableRef joined = parseTableRef();
		collxnVector using = null;
		if (acceptToken(parseToken.USING))
		{
		    using = new collxnVector();
		    expectToken(parseToken.LEFT_PAREN);
		    do
			using.addElement(new ColumnExpr(new ColumnName(null, parseIdentifier())));
		    while (acceptToken(parseToken.COMMA));
		    expectToken(parseToken.RIGHT_PAREN);
		}
		FromItem item = new FromItem(joined, joinType, natural, chain.copy(), using);
		if (using == null && !natural)
		{
		    expectToken(parseToken.ON);
		    item.addJoinCondition(parseExpression());
		}
		spec.addFromItem(item);
		chain.addElement(joined);
		type = getToken().getType();
	    }
	}
	while (acceptToken(parseToken.COMMA));
    }

    /** [schema.]table [[AS] correlation name] */
    private TableRef parseTableRef() throws dbexcpException
    {
	SchemaObjectName name = parseSchemaObjectName();
	parseToken alias = null;
	if (acceptToken(parseToken.AS) || isIdentifier())
	    alias = parseIdentifier();
	return new TableRef(name, alias);
    }

    private boolean isIdentifier() throws dbexcpException
    {
	int type = getToken().getType();
	return type == parseToken.IDENTIFIER || type == parseToken.QUOTED_IDENTIFIER;
    }
}
