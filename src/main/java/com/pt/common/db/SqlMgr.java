package com.pt.common.db;

import com.pt.common.db.util.NoOpEntityResolver;
import com.pt.common.db.util.RsUtil;
import com.pt.common.db.xmlobject.Sql;

import java.io.StringReader;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.springframework.core.io.Resource;

public class SqlMgr {
	public static final Logger log = Logger.getLogger(SqlMgr.class);

	public static Sql getSql(String group) {
		Resource[] resources = RsUtil.findFiles("classpath*:db/*.xml");
		for (int i = 0; i < resources.length; i++) {
			// 将资源文件转换为XML
			try {
				SAXReader sd = new SAXReader();
				sd.setValidation(false);
				sd.setEntityResolver(new NoOpEntityResolver());
				Document doc = sd.read(resources[i].getInputStream());
				Element Sql_s = doc.getRootElement();
				Element sql = null;
				List<Element> sqls = Sql_s.elements();
				// The loop does not break, so if one file has several matching elements the last
				// one is used.
				for (Element group_sql : sqls) {
					if (group.equals(group_sql.attributeValue("group"))) {
						sql = group_sql;
					}
				}
				// A file without the group is skipped and the search continues in the next file.
				if (sql == null) {
					continue;
				}
				// 在这里开始封装所需的内容
				JAXBContext context = JAXBContext.newInstance(Sql.class);
				Unmarshaller um = context.createUnmarshaller();
				// Only the matched element, re-serialized as XML, is unmarshalled, so it becomes
				// the JAXB root of type Sql.
				StringReader sr = new StringReader(sql.asXML());
				return (Sql) um.unmarshal(sr);
			} catch (Exception e) {
				System.out.println("没有找到指定的sql_id与之匹配，请联系管理员!");
				e.printStackTrace();
			}
		}
		return null;
	}
}
