package com.pt.common.db.xmlobject;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * anonymous complex type 的 Java 类。
 *
 * <p>
 * 以下模式片段指定包含在此类中的预期内容。
 *
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema>anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}i" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="group" use="required" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="desp" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "i" })
@XmlRootElement(name = "sql")
public class Sql
{
  @XmlAttribute(required = true)
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String group;
  @XmlAttribute
  @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
  protected String desp;

  @XmlElement(required = true)
  protected List<I> i;

  /**
   * 获取group属性的值。
   *
   * @return possible object is
   *         {@link String }
   *
   */
  public String getGroup() {
    return group;
  }

  /**
   * 设置group属性的值。
   *
   * @param value
   *            allowed object is
   *            {@link String }
   *
   */
  public void setGroup(String value) {
    this.group = value;
  }

  /**
   * 获取desp属性的值。
   *
   * @return possible object is
   *         {@link String }
   *
   */
  public String getDesp() {
    return desp;
  }

  /**
   * 设置desp属性的值。
   *
   * @param value
   *            allowed object is
   *            {@link String }
   *
   */
  public void setDesp(String value) {
    this.desp = value;
  }

  /**
   * Gets the value of the i property.
   *
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the i property.
   *
   * <p>
   * For example, to add a new item, do as follows:
   *
   * <pre>
   * getI().add(newItem);
   * </pre>
   *
   *
   * <p>
   * Objects of the following type(s) are allowed in the list {@link I }
   *
   *
   */
  public List<I> getI() {
    if (i == null) {
      i = new ArrayList<I>();
    }
    return this.i;
  }

}
